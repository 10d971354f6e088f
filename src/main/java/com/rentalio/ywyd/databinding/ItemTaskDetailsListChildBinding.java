/*
 * Gives typed access to the item_task_details_list_child layout: a LinearLayout root holding a
 * CornerAllImageView, a nested LinearLayout and six TextViews. The inflate overloads create the
 * view tree and pass it to bind. bind checks each of the eight children in turn and constructs the
 * binding only when none is null. Otherwise it throws and names the first id it could not find.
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

public final class ItemTaskDetailsListChildBinding implements ViewBinding {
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
   * Private, so every instance comes from bind with all references non-null.
   */
  private ItemTaskDetailsListChildBinding(@NonNull LinearLayout rootView,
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
  public static ItemTaskDetailsListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view that is not attached to, and takes no layout params from, any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailsListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches. The addView below does
    // that, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_task_details_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsListChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step stores the next id before searching. After a break, the code below always reads
    // the id of the view that failed.
    missingId: {
      id = R.id.iv_cover;
      // findViewById also matches the root itself and all descendants. A view of a different class
      // under this id throws ClassCastException on assignment.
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

      // If every earlier view resolves but tv_num is absent, the break here leaves id set to
      // tv_num, and the exception names it.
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

      // Reached only after all eight lookups succeed. The cast needs the layout's root to be a
      // LinearLayout.
      return new ItemTaskDetailsListChildBinding((LinearLayout) rootView, ivCover, llDayNum,
          tvCheck, tvDayClassNum, tvDurationDays, tvName, tvNum, tvSubmit);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
