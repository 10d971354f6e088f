/*
 * Binds the study situation layout, which holds a back image and an included refreshable list
 * section. inflate creates the view tree and hands its root to bind. bind checks each required
 * view by id, wraps the included section in its own binding, and returns the result or throws,
 * naming the missing id.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityStudentStudySituationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included section is held as its own binding, so its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding includeRecyclerView;

  @NonNull
  public final ImageView ivBack;

  private ActivityStudentStudySituationBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding includeRecyclerView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.includeRecyclerView = includeRecyclerView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudySituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand only when asked to; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_study_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudySituationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The include is found under its include id, and IncludeRvHasRefreshBinding.bind runs on it
    // before iv_back is checked. That nested binding is therefore built even when this method then
    // throws for iv_back.
    missingId: {
      id = R.id.includeRecyclerView;
      View includeRecyclerView = rootView.findViewById(id);
      if (includeRecyclerView == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_includeRecyclerView = IncludeRvHasRefreshBinding.bind(includeRecyclerView);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityStudentStudySituationBinding((LinearLayout) rootView,
          binding_includeRecyclerView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
