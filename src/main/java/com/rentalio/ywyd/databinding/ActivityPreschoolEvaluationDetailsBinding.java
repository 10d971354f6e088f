/*
 * Binds the nine views of the activity_preschool_evaluation_details layout to typed final fields.
 * The inflate methods inflate that layout and finish in bind, which callers may also use on a root
 * they inflated themselves. bind looks up each view in turn, throws with the resource name of the
 * first one missing, and otherwise constructs the instance with the root cast to LinearLayout.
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

public final class ActivityPreschoolEvaluationDetailsBinding implements ViewBinding {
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
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUsedTime;

  @NonNull
  public final TextView tvWrong;

  /**
   * Reached only from bind once all nine lookups have succeeded.
   */
  private ActivityPreschoolEvaluationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDetails, @NonNull TextView tvName,
      @NonNull TextView tvRight, @NonNull TextView tvScore, @NonNull TextView tvUsedTime,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvCreateTime = tvCreateTime;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvScore = tvScore;
    this.tvUsedTime = tvUsedTime;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The object passed to bind, returned with its LinearLayout type.
    return rootView;
  }

  @NonNull
  public static ActivityPreschoolEvaluationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreschoolEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below by addView instead of by the inflater. parent is still given
    // so the root's layout params suit it.
    View root = inflater.inflate(R.layout.activity_preschool_evaluation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root possibly already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPreschoolEvaluationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup that comes back null jumps past this block's end with id left at the failing id.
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityPreschoolEvaluationDetailsBinding((LinearLayout) rootView, ivBack,
          recyclerView, tvCreateTime, tvDetails, tvName, tvRight, tvScore, tvUsedTime, tvWrong);
    }
    // Only the first absent view in lookup order is named. With tv_name and tv_wrong both missing,
    // the message cites tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
