/*
 * Binds the all-task screen, whose root LinearLayout holds two included sub-layouts; bind finds
 * each include's root view by id and wraps it with that include's own binding class, so callers
 * reach nested views through includeRecyclerView and titleContent.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityStudentAllTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout with id includeRecyclerView, built by
   * IncludeRvHasRefreshBinding.bind from that include's root view.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding includeRecyclerView;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityStudentAllTaskBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding includeRecyclerView,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.includeRecyclerView = includeRecyclerView;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params; attaching is done
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_all_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAllTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeRecyclerView;
      View includeRecyclerView = rootView.findViewById(id);
      if (includeRecyclerView == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before titleContent is looked
      // up; anything it throws propagates out of this method.
      IncludeRvHasRefreshBinding binding_includeRecyclerView = IncludeRvHasRefreshBinding.bind(includeRecyclerView);

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      return new ActivityStudentAllTaskBinding((LinearLayout) rootView, binding_includeRecyclerView,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
