/*
 * Binds the class member info screen, pairing a LinearLayout root with a CircleImageView, a row,
 * an included title binding and seven text views. inflate creates the tree and delegates to bind,
 * which is also usable on a tree inflated elsewhere; bind resolves the ids in a fixed order and
 * stops at the first one missing. The resulting object only holds references and does no further
 * lookup.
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

public final class ActivityStudentClassMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Head image view, typed as CircleImageView so callers get that class's API without a cast.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llReward;

  /**
   * Wraps the included title layout found under R.id.titleContent.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTeacherName;

  private ActivityStudentClassMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llReward,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvAge,
      @NonNull TextView tvFlower, @NonNull TextView tvMedal, @NonNull TextView tvSex,
      @NonNull TextView tvStars, @NonNull TextView tvStudentName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llReward = llReward;
    this.titleContent = titleContent;
    this.tvAge = tvAge;
    this.tvFlower = tvFlower;
    this.tvMedal = tvMedal;
    this.tvSex = tvSex;
    this.tvStars = tvStars;
    this.tvStudentName = tvStudentName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClassMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentClassMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params;
    // the attach happens by addView below, only when requested.
    View root = inflater.inflate(R.layout.activity_student_class_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClassMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_head to tv_teacher_name; with several views missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The nested binding is built before tv_age is checked, so it exists even on runs that later
      // fail, though it is then discarded with the exception.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = rootView.findViewById(id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = rootView.findViewById(id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = rootView.findViewById(id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type passes every lookup above
      // and then throws ClassCastException at this cast.
      return new ActivityStudentClassMemberInfoBinding((LinearLayout) rootView, ivHead, llReward,
          binding_titleContent, tvAge, tvFlower, tvMedal, tvSex, tvStars, tvStudentName,
          tvTeacherName);
    }
    // Resolves the failing id to its resource name so the message reads, for example, as the name
    // ending in id/tv_stars when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
