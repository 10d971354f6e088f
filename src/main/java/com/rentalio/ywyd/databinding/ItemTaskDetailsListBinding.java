/*
 * Gives typed access to the item_task_details_list layout: a LinearLayout root holding a
 * RecyclerView and a TextView. inflate creates the view tree and hands it to bind. bind finds
 * rv_task_list_child and then tv_title, and builds the binding only if both are present.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ItemTaskDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a view. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTaskListChild;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTaskListChild, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTaskListChild = rvTaskListChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: there is no parent for layout params or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching is done separately below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_task_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The RecyclerView is checked first, so if both views are missing only rv_task_list_child is
    // named in the exception.
    missingId: {
      id = R.id.rv_task_list_child;
      RecyclerView rvTaskListChild = rootView.findViewById(id);
      if (rvTaskListChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemTaskDetailsListBinding((LinearLayout) rootView, rvTaskListChild, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
