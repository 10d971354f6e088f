/*
 * Wraps the today-task fragment layout: an included list-with-refresh section held as its own
 * nested binding, plus a LinearLayout. inflate builds a new view tree and passes its root to bind.
 * bind finds the include, binds it through its own binding class, then finds ll_state, and
 * constructs this binding only if every step succeeds. getRoot returns the LinearLayout root.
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

/**
 * Binds the views of fragment_student_today_task.
 * The root must be a LinearLayout, or bind throws ClassCastException.
 */
public final class FragmentStudentTodayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; the included section's children are reached through it.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding includeRecyclerView;

  @NonNull
  public final LinearLayout llState;

  /**
   * Private; only bind calls it, once the include has been bound and ll_state found.
   */
  private FragmentStudentTodayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding includeRecyclerView, @NonNull LinearLayout llState) {
    this.rootView = rootView;
    this.includeRecyclerView = includeRecyclerView;
    this.llState = llState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from one and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_student_today_task, parent, false);
    // true with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTodayTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The include is looked up first as a plain View; if it is missing, id stays
      // R.id.includeRecyclerView and ll_state is never searched.
      id = R.id.includeRecyclerView;
      View includeRecyclerView = rootView.findViewById(id);
      if (includeRecyclerView == null) {
        break missingId;
      }
      // The include's own bind runs before ll_state is checked, so a failure inside the include
      // surfaces from there before this method checks ll_state.
      IncludeRvHasRefreshBinding binding_includeRecyclerView =
          IncludeRvHasRefreshBinding.bind(includeRecyclerView);

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentStudentTodayTaskBinding((LinearLayout) rootView,
          binding_includeRecyclerView, llState);
    }
    // Converts the failing id to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
