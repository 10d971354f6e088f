/*
 * Binds the fragment_student_classroom_tasks layout, whose one required child is the
 * recycler_refresh include. bind finds it and hands it to IncludeRvHasRefreshBinding.bind, which
 * resolves the include's own views, then returns a holder with the root. Both inflate overloads
 * end in bind.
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

public final class FragmentStudentClassroomTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the include's binding, so its inner views are reached as fields of recyclerRefresh,
   * not through this class.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentStudentClassroomTasksBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentClassroomTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentClassroomTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added manually below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_student_classroom_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentClassroomTasksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(R.id.recycler_refresh);
      if (recyclerRefresh == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      return new FragmentStudentClassroomTasksBinding((LinearLayout) rootView,
          binding_recyclerRefresh);
    }
    // Reachable only through the break; getResourceName turns the int id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
