/*
 * Binds the item_student_my_task_child layout to an object holding its root LinearLayout, a
 * CornerAllImageView, a nested LinearLayout and four TextViews. Both inflate overloads inflate the
 * tree and defer to bind. bind finds each child by ID and builds the instance only when all six
 * are present, so callers receive either a fully populated binding or an exception naming the
 * absent view.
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

public final class ItemStudentMyTaskChildBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  /**
   * A LinearLayout child found by the ll_not_start ID. A view of an unrelated class under that ID
   * causes ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llNotStart;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  private ItemStudentMyTaskChildBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llNotStart,
      @NonNull TextView tvDetails, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llNotStart = llNotStart;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentMyTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentMyTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment waits for addView. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_my_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentMyTaskChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Six lookups in order. For example, if iv_cover and ll_not_start resolve but tv_details is
    // absent, id remains R.id.tv_details at the break.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_not_start;
      LinearLayout llNotStart = rootView.findViewById(id);
      if (llNotStart == null) {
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

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemStudentMyTaskChildBinding((LinearLayout) rootView, ivCover, llNotStart,
          tvDetails, tvName, tvNum, tvState);
    }
    // The failing ID's package:id/entry name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
