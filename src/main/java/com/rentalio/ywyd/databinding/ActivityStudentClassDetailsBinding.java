/*
 * Binds the class-details screen, whose RelativeLayout root holds eleven required child views: a
 * frame, two images, two rows and six text views. The no-parent inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind; bind checks each id
 * in a fixed order and fails on the first absent one, so one call yields either a complete binding
 * or an exception.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityStudentClassDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is the view the caller places on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  private ActivityStudentClassDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llTitle, @NonNull TextView tvClassName,
      @NonNull TextView tvMember, @NonNull TextView tvNum, @NonNull TextView tvRanking,
      @NonNull TextView tvTask, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llInfo = llInfo;
    this.llTitle = llTitle;
    this.tvClassName = tvClassName;
    this.tvMember = tvMember;
    this.tvNum = tvNum;
    this.tvRanking = tvRanking;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater derives no layout params for the root from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClassDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can still read the id
    // that was being looked up when the block was left.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      // If tv_member is absent, findViewById returns null here, the break skips the remaining four
      // lookups, and the exception message ends with the resource name for id/tv_member as
      // returned by getResourceName.
      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than as the missing-id error.
      return new ActivityStudentClassDetailsBinding((RelativeLayout) rootView, frameLayout, ivBack,
          ivCover, llInfo, llTitle, tvClassName, tvMember, tvNum, tvRanking, tvTask, tvTitle);
    }
    // getResourceName turns the numeric id into its readable name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
