/*
 * Binds the activity_preview_classroom_task layout: two RecyclerViews and an included title
 * section. The inflate methods inflate that layout and call bind, which checks the views in order
 * and throws naming the first one missing. The included view found under titleContent is not
 * stored as a plain View. It is handed to IncludeLeftTitleWhiteBinding.bind, and the resulting
 * nested binding becomes the titleContent field.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityPreviewClassroomTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView rvTaskList;

  /**
   * Holds a binding object for the included title section rather than the view itself, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityPreviewClassroomTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView rvTaskList,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.recyclerViewLeft = recyclerViewLeft;
    this.rvTaskList = rvTaskList;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewClassroomTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewClassroomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params. Any attach is done by addView below, and bind
    // runs afterwards either way.
    View root = inflater.inflate(R.layout.activity_preview_classroom_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewClassroomTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.titleContent;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind on the next step.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivityPreviewClassroomTaskBinding((LinearLayout) rootView, recyclerViewLeft,
          rvTaskList, binding_titleContent);
    }
    // id still holds the failing id when a break lands here, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
