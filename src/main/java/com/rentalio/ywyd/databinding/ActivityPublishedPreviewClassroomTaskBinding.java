/*
 * Gives typed access to the views of the published classroom task preview layout. Either inflate
 * overload builds the view tree and passes its root to bind, which is the only place an instance
 * is created. bind looks up nine required views by id and hands them, together with the root, to
 * the private constructor. The object keeps those references in final public fields, and none of
 * them is looked up again after binding. If any view is missing, binding stops with an exception
 * that names the id that was not found.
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

public final class ActivityPublishedPreviewClassroomTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQzTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked every argument for null.
   */
  private ActivityPublishedPreviewClassroomTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView rvTaskList,
      @NonNull TextView tvLookAll, @NonNull TextView tvName, @NonNull TextView tvQzTime,
      @NonNull TextView tvTaskName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.recyclerViewLeft = recyclerViewLeft;
    this.rvTaskList = rvTaskList;
    this.tvLookAll = tvLookAll;
    this.tvName = tvName;
    this.tvQzTime = tvQzTime;
    this.tvTaskName = tvTaskName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishedPreviewClassroomTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishedPreviewClassroomTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given. Here the parent only supplies layout
    // params. Passing true would make inflate return the parent instead of the layout's own root,
    // and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_published_preview_classroom_task, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishedPreviewClassroomTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out past the return and leaves id holding the id that failed. The
    // lookup order decides which view is named when several are absent. For example, with both
    // iv_back and tv_title missing, the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qz_time;
      TextView tvQzTime = rootView.findViewById(id);
      if (tvQzTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even if every child was found.
      return new ActivityPublishedPreviewClassroomTaskBinding((LinearLayout) rootView, ivBack,
          llTitle, recyclerViewLeft, rvTaskList, tvLookAll, tvName, tvQzTime, tvTaskName, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
