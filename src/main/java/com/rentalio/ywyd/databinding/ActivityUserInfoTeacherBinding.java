/*
 * Wraps the teacher profile screen's inflated tree, whose root is a RelativeLayout, in a holder
 * with a final field for each required child view. The inflate overloads create the tree and then
 * call bind, which can also wrap a tree built elsewhere. bind checks nine ids in a fixed order. It
 * throws at the first one missing and otherwise builds the holder once, with every field non-null.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityUserInfoTeacherBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the given root to that type at
   * construction time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * A RelativeLayout row rather than a text view, so it is exposed as a container.
   */
  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSex;

  private ActivityUserInfoTeacherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivHead, @NonNull RelativeLayout rlPassword, @NonNull TextView tvAge,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSetting, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.rlPassword = rlPassword;
    this.tvAge = tvAge;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSetting = tvSetting;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is left to attach or set the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attachToRoot is false so the returned
    // view is the layout root, and the optional attach is the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_info_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Each lookup sets id before searching, so any break from this block leaves id pointing at the
    // view that was not found.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both iv_back and tv_sex absent, iv_back is named.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; a root that is not a RelativeLayout still
      // fails here with a ClassCastException.
      return new ActivityUserInfoTeacherBinding((RelativeLayout) rootView, ivBack, ivHead,
          rlPassword, tvAge, tvEdit, tvName, tvPhone, tvSetting, tvSex);
    }
    // Only reached through a break; the missing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
