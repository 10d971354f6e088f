/*
 * Binds the fragment_student_info layout to sixteen typed view fields: a CircleImageView head
 * image, three LinearLayout rows and twelve TextViews. inflate builds the view tree and hands the
 * root to bind, which looks up each view by id in the order the fields are declared. The first
 * lookup that returns null ends the search and throws a NullPointerException naming that id, so a
 * holder is built only when every view is present. The constructor then just stores the
 * references.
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

public final class FragmentStudentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvInClass;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRemarkInfo;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters arrive in the same order as bind's lookups; with so many TextViews, swapping two
   * arguments would still compile but would bind the wrong views.
   */
  private FragmentStudentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llModify,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llRemarks, @NonNull TextView tvAge,
      @NonNull TextView tvClass, @NonNull TextView tvExpireTime, @NonNull TextView tvFlower,
      @NonNull TextView tvInClass, @NonNull TextView tvMedal, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRating, @NonNull TextView tvRemarkInfo,
      @NonNull TextView tvSex, @NonNull TextView tvUserName) {
    // References are stored as-is; the constructor is private, so only bind can create an
    // instance, and only after its checks pass.
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llModify = llModify;
    this.llNickname = llNickname;
    this.llRemarks = llRemarks;
    this.tvAge = tvAge;
    this.tvClass = tvClass;
    this.tvExpireTime = tvExpireTime;
    this.tvFlower = tvFlower;
    this.tvInClass = tvInClass;
    this.tvMedal = tvMedal;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRating = tvRating;
    this.tvRemarkInfo = tvRemarkInfo;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; addView below performs attachment and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_head;
      // Assigning to CircleImageView casts the found view, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = rootView.findViewById(R.id.ll_modify);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(R.id.ll_nickname);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = rootView.findViewById(R.id.ll_remarks);
      if (llRemarks == null) {
        break missingId;
      }

      // Twelve TextView lookups follow from here with the same pattern: set id, find, check; a
      // TextView subclass also passes the cast.
      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = rootView.findViewById(R.id.tv_expire_time);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = rootView.findViewById(R.id.tv_flower);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_in_class;
      TextView tvInClass = rootView.findViewById(R.id.tv_in_class);
      if (tvInClass == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = rootView.findViewById(R.id.tv_medal);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(R.id.tv_rating);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_remark_info;
      TextView tvRemarkInfo = rootView.findViewById(R.id.tv_remark_info);
      if (tvRemarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(R.id.tv_sex);
      if (tvSex == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixteen views were found.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Earlier lookups do not depend on the root's type, so this cast is the first place a root
      // that is not a LinearLayout fails.
      return new FragmentStudentInfoBinding((LinearLayout) rootView, ivHead, llModify, llNickname,
          llRemarks, tvAge, tvClass, tvExpireTime, tvFlower, tvInClass, tvMedal, tvName, tvPhone,
          tvRating, tvRemarkInfo, tvSex, tvUserName);
    }
    // For example, a layout with every view except tv_phone breaks with id set to tv_phone, so the
    // message names tv_phone's resource and no later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
