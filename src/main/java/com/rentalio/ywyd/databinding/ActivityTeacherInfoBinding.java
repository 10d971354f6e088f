/*
 * Binds the activity_teacher_info layout: a CircleImageView, five TextViews and an included title
 * section wrapped as a nested IncludeLeftTitleWhiteBinding. Either inflate overload leads into
 * bind, which finds each child by ID in a fixed order. It then passes the results, with the root,
 * to the private constructor. Each field is final and non-null once constructed, and a missing
 * child makes bind throw with that child's resource name.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityTeacherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * This nested binding is found under the ID title rather than titleContent, so the layout's
   * included section must carry the ID title.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding title;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvInClass;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  private ActivityTeacherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull IncludeLeftTitleWhiteBinding title,
      @NonNull TextView tvAge, @NonNull TextView tvClass, @NonNull TextView tvInClass,
      @NonNull TextView tvNickName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.title = title;
    this.tvAge = tvAge;
    this.tvClass = tvClass;
    this.tvInClass = tvInClass;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The generic findViewById assignment applies the CircleImageView type. A view with this ID
      // of another class therefore throws ClassCastException here rather than reaching the
      // missing-ID path.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_title = IncludeLeftTitleWhiteBinding.bind(title);

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_in_class;
      TextView tvInClass = rootView.findViewById(id);
      if (tvInClass == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Constructed only when all seven lookups pass. If tv_class is absent, for example, the
      // break leaves id at R.id.tv_class and the exception names it.
      return new ActivityTeacherInfoBinding((LinearLayout) rootView, ivHead, binding_title, tvAge,
          tvClass, tvInClass, tvNickName, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
