/*
 * Binds the student task list item layout. It exposes a cover image and text views for class name,
 * clock-in, details, more, task name and time. The inflate overloads inflate the layout and pass
 * it to bind. bind resolves the seven children by id in a fixed order and stops at the first
 * absent one, throwing with its name. Only when all are present does it build the holder, which
 * keeps the LinearLayout root and every view for as long as it is held.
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

public final class ItemStudentAllTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, reached only from bind once all seven views are known to be non-null.
   */
  private ItemStudentAllTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull TextView tvClassName,
      @NonNull TextView tvClockIn, @NonNull TextView tvDetails, @NonNull TextView tvMore,
      @NonNull TextView tvTaskName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvClassName = tvClassName;
    this.tvClockIn = tvClockIn;
    this.tvDetails = tvDetails;
    this.tvMore = tvMore;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: layout_ attributes on the root element are discarded and no attaching takes
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attach stays false; the explicit addView below
    // is the only attaching step.
    View root = inflater.inflate(R.layout.item_student_all_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAllTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is iv_cover, tv_class_name, tv_clock_in, tv_details, tv_more, tv_task_name, tv_time.
    // Renaming an id in the layout makes bind fail at that step.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Fails with a ClassCastException when the root element is not a LinearLayout.
      return new ItemStudentAllTaskBinding((LinearLayout) rootView, ivCover, tvClassName, tvClockIn,
          tvDetails, tvMore, tvTaskName, tvTime);
    }
    // The name of the id that failed is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
