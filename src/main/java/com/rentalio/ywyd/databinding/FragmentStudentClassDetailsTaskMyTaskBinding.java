/*
 * Binds the fragment_student_class_details_task_my_task layout. inflate builds the view tree
 * without attaching it, then bind locates the recycler_refresh include, wraps it in an
 * IncludeRvNoRefreshBinding and stores it beside the LinearLayout root. A missing include ends in
 * a NullPointerException that names the id.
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

public final class FragmentStudentClassDetailsTaskMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvNoRefreshBinding recyclerRefresh;

  private FragmentStudentClassDetailsTaskMyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvNoRefreshBinding recyclerRefresh) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentClassDetailsTaskMyTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentClassDetailsTaskMyTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_class_details_task_my_task, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentClassDetailsTaskMyTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findViewById also searches deeper levels, so the include need not be a direct child of the
      // root.
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(R.id.recycler_refresh);
      if (recyclerRefresh == null) {
        break missingId;
      }
      IncludeRvNoRefreshBinding binding_recyclerRefresh = IncludeRvNoRefreshBinding.bind(recyclerRefresh);

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new FragmentStudentClassDetailsTaskMyTaskBinding((LinearLayout) rootView,
          binding_recyclerRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
