/*
 * Gives typed access to the item_task_preview_list_child layout. bind looks up the same eight ids,
 * in the same order, as ItemTaskDetailsListChildBinding, but here they are found in this layout's
 * own tree. Both inflate overloads end in bind. bind builds the binding only when every child
 * exists, and otherwise throws naming the first missing id.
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
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemTaskPreviewListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llDayNum;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDayClassNum;

  @NonNull
  public final TextView tvDurationDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private. Only bind calls it, after each of the eight views has been found.
   */
  private ItemTaskPreviewListChildBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llDayNum,
      @NonNull TextView tvCheck, @NonNull TextView tvDayClassNum, @NonNull TextView tvDurationDays,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llDayNum = llDayNum;
    this.tvCheck = tvCheck;
    this.tvDayClassNum = tvDayClassNum;
    this.tvDurationDays = tvDurationDays;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPreviewListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPreviewListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of the flag. The parent only supplies layout params, and the
    // addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_task_preview_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPreviewListChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is updated before each search, so a break always leaves it naming the view that was not
    // found. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_cover;
      // The search covers the root and its descendants. The assignment casts to
      // CornerAllImageView, so a different view class under iv_cover throws ClassCastException.
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_day_num;
      LinearLayout llDayNum = rootView.findViewById(id);
      if (llDayNum == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_day_class_num;
      TextView tvDayClassNum = rootView.findViewById(id);
      if (tvDayClassNum == null) {
        break missingId;
      }

      id = R.id.tv_duration_days;
      TextView tvDurationDays = rootView.findViewById(id);
      if (tvDurationDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // If tv_num is the first view not found, the break here makes the exception name tv_num.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. The root must be a LinearLayout or the
      // cast fails.
      return new ItemTaskPreviewListChildBinding((LinearLayout) rootView, ivCover, llDayNum, tvCheck,
          tvDayClassNum, tvDurationDays, tvName, tvNum, tvSubmit);
    }
    // getResourceName produces the package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
