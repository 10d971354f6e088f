/*
 * Binds the evaluation details screen, holding a back image, a RecyclerView and ten text views
 * under a LinearLayout root. The static factories share one path: inflate without a parent
 * delegates to inflate with one, which inflates the layout and calls bind. bind resolves the
 * twelve children in declaration order, returning an immutable holder when all exist and throwing
 * a NullPointerException that names the first missing id otherwise.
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

public final class ActivityStudentEvaluationDetailsBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it typed as LinearLayout, which bind's cast
   * guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapter;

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
   * Private so instances come only from bind, which checks every argument for null first.
   */
  private ActivityStudentEvaluationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvAccuracy,
      @NonNull TextView tvBookName, @NonNull TextView tvChapter, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDetails, @NonNull TextView tvName, @NonNull TextView tvRight,
      @NonNull TextView tvScore, @NonNull TextView tvUsedTime, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAccuracy = tvAccuracy;
    this.tvBookName = tvBookName;
    this.tvChapter = tvChapter;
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
    return rootView;
  }

  @NonNull
  public static ActivityStudentEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the caller then has to add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is wanted, so the root's layout params come
    // from parent while the add is done separately below.
    View root = inflater.inflate(R.layout.activity_student_evaluation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentEvaluationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in the outer variable so the code after the block, reached
    // only by break, can report which view was absent.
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

      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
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

      // Last lookup: if only tv_wrong is missing, the eleven earlier checks pass and the message
      // names tv_wrong.
      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      return new ActivityStudentEvaluationDetailsBinding((LinearLayout) rootView, ivBack,
          recyclerView, tvAccuracy, tvBookName, tvChapter, tvCreateTime, tvDetails, tvName, tvRight,
          tvScore, tvUsedTime, tvWrong);
    }
    // findViewById searches the root and its descendants, so a required view nested at any depth
    // counts as found; only a complete miss reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
