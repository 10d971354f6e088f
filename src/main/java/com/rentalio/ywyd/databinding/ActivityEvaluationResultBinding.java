/*
 * Holds typed references to the views of the evaluation result layout: an ImageView, a
 * RecyclerView, the included title bar and ten TextViews. inflate builds
 * R.layout.activity_evaluation_result and always finishes through bind. bind can also be called on
 * an existing tree. bind looks up the ids in a fixed order, wraps the title include in an
 * IncludeLeftTitleWhiteBinding, and throws a NullPointerException naming the first absent id. The
 * fields are final and set only by the private constructor, so an instance never changes which
 * views it refers to.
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

public final class ActivityEvaluationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownEvaluation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvAccuracyRate;

  @NonNull
  public final TextView tvDefen;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvYongshi;

  @NonNull
  public final TextView tvZhengquelv;

  /**
   * Private. bind is the only caller, and it passes each view only after checking it is non-null.
   */
  private ActivityEvaluationResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownEvaluation, @NonNull RecyclerView recyclerView,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvAccuracyRate,
      @NonNull TextView tvDefen, @NonNull TextView tvDetails, @NonNull TextView tvRedo,
      @NonNull TextView tvRight, @NonNull TextView tvScore, @NonNull TextView tvTime,
      @NonNull TextView tvWrong, @NonNull TextView tvYongshi, @NonNull TextView tvZhengquelv) {
    this.rootView = rootView;
    this.ivDownEvaluation = ivDownEvaluation;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.tvAccuracyRate = tvAccuracyRate;
    this.tvDefen = tvDefen;
    this.tvDetails = tvDetails;
    this.tvRedo = tvRedo;
    this.tvRight = tvRight;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvWrong = tvWrong;
    this.tvYongshi = tvYongshi;
    this.tvZhengquelv = tvZhengquelv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no parent-derived layout parameters and
    // must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater. A non-null parent is passed only so the root's
    // layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_evaluation_result, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent. It runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block means a lookup failed. id then holds the first absent view's id
    // in the order below, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_down_evaluation;
      // findViewById infers its type from this assignment, so a view with this id but of an
      // unrelated type throws ClassCastException here rather than producing the missing-view
      // message.
      ImageView ivDownEvaluation = rootView.findViewById(id);
      if (ivDownEvaluation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The title include's root is found as a plain View and passed to
      // IncludeLeftTitleWhiteBinding.bind. This happens before the ten TextView lookups that
      // follow.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_accuracy_rate;
      TextView tvAccuracyRate = rootView.findViewById(id);
      if (tvAccuracyRate == null) {
        break missingId;
      }

      id = R.id.tv_defen;
      TextView tvDefen = rootView.findViewById(id);
      if (tvDefen == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.tv_yongshi;
      TextView tvYongshi = rootView.findViewById(id);
      if (tvYongshi == null) {
        break missingId;
      }

      id = R.id.tv_zhengquelv;
      TextView tvZhengquelv = rootView.findViewById(id);
      if (tvZhengquelv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new ActivityEvaluationResultBinding((LinearLayout) rootView, ivDownEvaluation,
          recyclerView, binding_titleContent, tvAccuracyRate, tvDefen, tvDetails, tvRedo, tvRight,
          tvScore, tvTime, tvWrong, tvYongshi, tvZhengquelv);
    }
    // Example: if tv_score is absent, the first eight lookups succeed and id holds R.id.tv_score.
    // getResourceName yields a package:id/tv_score string, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
