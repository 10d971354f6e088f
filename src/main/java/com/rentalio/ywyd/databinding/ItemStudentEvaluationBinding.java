/*
 * Binds the item_student_evaluation layout to an object with its root LinearLayout, a nested
 * LinearLayout and eight TextViews. Both inflate overloads create the tree and pass it to bind,
 * which checks all nine children by ID in a fixed order. Because bind is the only caller of the
 * private constructor, every binding it returns has all ten fields non-null, and any absent child
 * stops construction with a NullPointerException naming it.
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

public final class ItemStudentEvaluationBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID under the root. A view with this ID of an unrelated class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemStudentEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetails, @NonNull TextView tvBookName, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRedo,
      @NonNull TextView tvScore, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.tvBookName = tvBookName;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRedo = tvRedo;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Nine lookups run in order, from ll_details to tv_type. If ll_details through tv_redo resolve
    // but tv_score is absent, id holds R.id.tv_score at the break, and tv_time and tv_type are
    // never looked up.
    missingId: {
      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = rootView.findViewById(id);
      if (tvRedo == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemStudentEvaluationBinding((LinearLayout) rootView, llDetails, tvBookName,
          tvDetails, tvName, tvNum, tvRedo, tvScore, tvTime, tvType);
    }
    // Converts the failing ID into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
