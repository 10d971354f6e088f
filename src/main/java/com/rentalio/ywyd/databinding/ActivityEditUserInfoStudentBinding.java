/*
 * Holds typed references to the views of the student profile editing layout: a CircleImageView,
 * two ImageViews, four RelativeLayout rows, the included title bar and six TextViews. inflate
 * builds R.layout.activity_edit_user_info_student and passes the root to bind. bind can also be
 * used on an existing tree. bind resolves the ids in a fixed order, wraps the title include in an
 * IncludeLeftTitleWhiteBinding, and throws a NullPointerException naming the first absent id. Only
 * bind can construct the object, so every field of a returned instance refers to a real view.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityEditUserInfoStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSexBoy;

  @NonNull
  public final ImageView ivSexGirl;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private. bind is the only caller, and it calls this only after confirming each view argument
   * is non-null.
   */
  private ActivityEditUserInfoStudentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivSexBoy, @NonNull ImageView ivSexGirl,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlGrade,
      @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPhone,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvBirthday,
      @NonNull TextView tvClose, @NonNull TextView tvConfirm, @NonNull TextView tvGrade,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSexBoy = ivSexBoy;
    this.ivSexGirl = ivSexGirl;
    this.rlBirthday = rlBirthday;
    this.rlGrade = rlGrade;
    this.rlNickname = rlNickname;
    this.rlPhone = rlPhone;
    this.titleContent = titleContent;
    this.tvBirthday = tvBirthday;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller is responsible for placing getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView below rather than by the inflater. A non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_user_info_student, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent. It is reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block leaves id set to the first absent view's id in the order below. A
    // normal path ends in the return inside the block.
    missingId: {
      id = R.id.iv_head;
      // The cast to CircleImageView happens at this assignment, so a view with this id but of
      // another type throws ClassCastException instead of being reported as missing.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex_boy;
      ImageView ivSexBoy = rootView.findViewById(id);
      if (ivSexBoy == null) {
        break missingId;
      }

      id = R.id.iv_sex_girl;
      ImageView ivSexGirl = rootView.findViewById(id);
      if (ivSexGirl == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_grade;
      RelativeLayout rlGrade = rootView.findViewById(id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // IncludeLeftTitleWhiteBinding.bind runs as soon as titleContent is found. It is called
      // before the six TextView lookups, even when one of them later turns out to be absent.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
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

      // The root is cast to LinearLayout only after every lookup has passed. A non-LinearLayout
      // root throws ClassCastException here.
      return new ActivityEditUserInfoStudentBinding((LinearLayout) rootView, ivHead, ivSexBoy,
          ivSexGirl, rlBirthday, rlGrade, rlNickname, rlPhone, binding_titleContent, tvBirthday,
          tvClose, tvConfirm, tvGrade, tvName, tvPhone);
    }
    // Example: if tvClose is absent, the first eight lookups succeed, including the title include
    // and its bind call, and id holds R.id.tvClose. The message then ends with that id's resource
    // name in package:id/tvClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
