/*
 * Binds the item_study_all_evaluation layout: a LinearLayout root that holds a nested LinearLayout
 * and six text views. Inflating and binding are split so a caller can either build fresh views or
 * wrap an existing tree, for example a recycled row. bind searches the tree once per field and
 * either returns a fully populated holder or throws, naming the first id it could not find.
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

public final class ItemStudyAllEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container found inside the root by its own id; it is a separate view from rootView.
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
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemStudyAllEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetails, @NonNull TextView tvBookName, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.tvBookName = tvBookName;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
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
  public static ItemStudyAllEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyAllEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind runs on the inflated root itself, not on the parent that
    // addView would otherwise return from inflate.
    View root = inflater.inflate(R.layout.item_study_all_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyAllEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so the break leaves id pointing at the missing
    // view; nothing after the first miss is looked up.
    missingId: {
      id = R.id.ll_details;
      LinearLayout llDetails = (LinearLayout) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = (TextView) rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; a layout whose root is another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ItemStudyAllEvaluationBinding((LinearLayout) rootView, llDetails, tvBookName,
          tvDetails, tvName, tvScore, tvTime, tvType);
    }
    // If tv_score were absent, ll_details, tv_book_name, tv_details and tv_name would pass, id
    // would equal R.id.tv_score, and the exception message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
