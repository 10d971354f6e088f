/*
 * Binds the views of the level evaluation details layout into one object of typed, non-null
 * references. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each required child by id in a fixed order, then either returns a binding holding
 * all ten or throws, naming the first id it could not find. Callers read the public fields, and
 * getRoot returns the view to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityStudentStudyLevelEvaluationDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it scans to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUsedTime;

  @NonNull
  public final TextView tvWrong;

  private ActivityStudentStudyLevelEvaluationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDetails, @NonNull TextView tvLevel,
      @NonNull TextView tvRedo, @NonNull TextView tvRight, @NonNull TextView tvScore,
      @NonNull TextView tvUsedTime, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvCreateTime = tvCreateTime;
    this.tvDetails = tvDetails;
    this.tvLevel = tvLevel;
    this.tvRedo = tvRedo;
    this.tvRight = tvRight;
    this.tvScore = tvScore;
    this.tvUsedTime = tvUsedTime;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyLevelEvaluationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; this is the same as the three-argument form called
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyLevelEvaluationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // suit that parent without adding it, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_student_study_level_evaluation_details, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyLevelEvaluationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before calling findViewById, so a break carries exactly the
    // failing id. If several views are absent, only the first in this order is reported: with
    // tv_level and tv_wrong both gone, the message names tv_level.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = rootView.findViewById(id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = rootView.findViewById(id);
      if (tvUsedTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      // All ten lookups succeeded, but the cast still throws ClassCastException if the root passed
      // in is not a LinearLayout.
      return new ActivityStudentStudyLevelEvaluationDetailsBinding((LinearLayout) rootView, ivBack,
          recyclerView, tvCreateTime, tvDetails, tvLevel, tvRedo, tvRight, tvScore, tvUsedTime,
          tvWrong);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
