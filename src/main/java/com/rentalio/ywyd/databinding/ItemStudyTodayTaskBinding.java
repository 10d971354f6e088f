/*
 * Gives typed access to the views of the item_study_today_task layout: a LinearLayout root holding
 * one CornerAllImageView, one nested LinearLayout and five TextViews. Both inflate overloads end
 * in bind, which looks up every child by id and only then calls the private constructor. A
 * returned binding therefore has all eight references set. Any id that cannot be found ends in an
 * exception instead of a partly filled object.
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

public final class ItemStudyTodayTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView tvCType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ItemStudyTodayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llOperation,
      @NonNull TextView tvCType, @NonNull TextView tvName, @NonNull TextView tvOperation,
      @NonNull TextView tvState, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llOperation = llOperation;
    this.tvCType = tvCType;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvState = tvState;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true, because the view is
    // added by hand below. The parent still supplies layout params. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_study_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyTodayTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the constructor call and falls through to the throw below, with id still
    // holding the lookup that failed. If iv_cover, ll_operation and tv_cType resolve but tv_name
    // does not, the message names tv_name. When several views are missing, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tv_cType;
      TextView tvCType = rootView.findViewById(id);
      if (tvCType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStudyTodayTaskBinding((LinearLayout) rootView, ivCover, llOperation, tvCType,
          tvName, tvOperation, tvState, tvTaskName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
