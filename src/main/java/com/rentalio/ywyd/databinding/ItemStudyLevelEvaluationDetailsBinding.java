/*
 * Binds the item_study_level_evaluation_details layout: a LinearLayout root, an inner LinearLayout
 * and one text view. Either inflate overload hands the new tree to bind, which finds both children
 * and throws if either is absent. The returned holder keeps direct references, so no further
 * findViewById calls are needed.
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

public final class ItemStudyLevelEvaluationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvItem;

  private ItemStudyLevelEvaluationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLevelEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLevelEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_level_evaluation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLevelEvaluationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_bg is searched first; if it is missing, tv_item is never checked and the error names
      // ll_bg.
      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = (TextView) rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is passed separately from llBg; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemStudyLevelEvaluationDetailsBinding((LinearLayout) rootView, llBg, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
