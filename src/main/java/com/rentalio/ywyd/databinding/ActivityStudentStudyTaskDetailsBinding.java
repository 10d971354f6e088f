/*
 * Binds the study task details layout: back, previous and next images, a state row and label, a
 * title, a today label, a list and an included refreshable list section. inflate turns the layout
 * resource into views and passes the root to bind. bind finds each of the nine required children
 * by id in a fixed order and wraps the include in its own binding. It then either returns a
 * binding with every field set or throws, naming the first missing id. Fields are final and
 * public, and callers read them after construction.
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

public final class ActivityStudentStudyTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included section, built from the view found under the include's id.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding includeRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  private ActivityStudentStudyTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding includeRecyclerView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull LinearLayout llState,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.includeRecyclerView = includeRecyclerView;
    this.ivBack = ivBack;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.llState = llState;
    this.recyclerView = recyclerView;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent shape the root's layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_study_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyTaskDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides what gets reported. With iv_last and tv_today both absent, id holds
    // R.id.iv_last at the break, so only that name appears in the message.
    missingId: {
      id = R.id.includeRecyclerView;
      View includeRecyclerView = rootView.findViewById(id);
      if (includeRecyclerView == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining views are checked.
      IncludeRvHasRefreshBinding binding_includeRecyclerView = IncludeRvHasRefreshBinding.bind(includeRecyclerView);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException instead of the
      // NullPointerException below.
      return new ActivityStudentStudyTaskDetailsBinding((LinearLayout) rootView,
          binding_includeRecyclerView, ivBack, ivLast, ivNext, llState, recyclerView, tvState,
          tvTitle, tvToday);
    }
    // Only a break reaches this line, and id then holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
