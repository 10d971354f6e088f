/*
 * Wraps the student profile screen's inflated tree in a holder that exposes the root LinearLayout,
 * the white left-title include and the image and text views named by the layout's ids. Both
 * inflate overloads reduce to bind, which is also the entry point for a tree inflated elsewhere.
 * bind runs nineteen id lookups in a fixed order and stops at the first one that finds nothing. It
 * then throws with that id's resource name. When every lookup succeeds, a single private
 * constructor call stores all references, and they stay fixed for the holder's life.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityUserInfoStudentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llReward;

  /**
   * A nested holder for the included title layout; its own child views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvGradeSurplus;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLevelEvaluation;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which guarantees every
   * argument was found.
   */
  private ActivityUserInfoStudentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGrade,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llReward,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvAchievement,
      @NonNull TextView tvEdit, @NonNull TextView tvEvaluationScore, @NonNull TextView tvFlower,
      @NonNull TextView tvGradeSurplus, @NonNull TextView tvHelp,
      @NonNull TextView tvLevelEvaluation, @NonNull TextView tvMedal, @NonNull TextView tvMyWork,
      @NonNull TextView tvName, @NonNull TextView tvPassword, @NonNull TextView tvSex,
      @NonNull TextView tvStars, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGrade = ivGrade;
    this.ivHead = ivHead;
    this.llReward = llReward;
    this.titleContent = titleContent;
    this.tvAchievement = tvAchievement;
    this.tvEdit = tvEdit;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvFlower = tvFlower;
    this.tvGradeSurplus = tvGradeSurplus;
    this.tvHelp = tvHelp;
    this.tvLevelEvaluation = tvLevelEvaluation;
    this.tvMedal = tvMedal;
    this.tvMyWork = tvMyWork;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvSex = tvSex;
    this.tvStars = tvStars;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent supplies layout params and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root and not the
    // parent; attaching, when asked for, is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_user_info_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // A break from anywhere inside this labelled block skips the return and lands on the exception
    // below, with id still set to the failed lookup.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match. If an
      // id appears twice in the tree, the field gets whichever view is met first.
      id = R.id.iv_grade;
      ImageView ivGrade = rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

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

      // An include is looked up as a plain View because only its id is checked here; the typed
      // wrapping happens on the next step.
      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the text view lookups, so the nested
      // holder's own checks come first in the order.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_achievement;
      TextView tvAchievement = rootView.findViewById(id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      TextView tvEvaluationScore = rootView.findViewById(id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = rootView.findViewById(id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_grade_surplus;
      TextView tvGradeSurplus = rootView.findViewById(id);
      if (tvGradeSurplus == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_level_evaluation;
      TextView tvLevelEvaluation = rootView.findViewById(id);
      if (tvLevelEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = rootView.findViewById(id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_my_work;
      TextView tvMyWork = rootView.findViewById(id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last of the nineteen lookups; passing it means every required view exists in the tree.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a tree with a different root type passes
      // every lookup and then fails with a ClassCastException.
      return new ActivityUserInfoStudentBinding((LinearLayout) rootView, ivGrade, ivHead, llReward,
          binding_titleContent, tvAchievement, tvEdit, tvEvaluationScore, tvFlower, tvGradeSurplus,
          tvHelp, tvLevelEvaluation, tvMedal, tvMyWork, tvName, tvPassword, tvSex, tvStars, tvTime,
          tvUserName);
    }
    // Turns the numeric id into its resource name, so the message names the missing view by its id
    // rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
