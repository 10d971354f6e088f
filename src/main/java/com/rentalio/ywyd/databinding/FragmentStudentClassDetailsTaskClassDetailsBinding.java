/*
 * Binds the fragment_student_class_details_task_class_details layout, whose only required child is
 * the recycler_refresh include. bind finds that include and wraps it in an
 * IncludeRvNoRefreshBinding, so its inner views are reached through recyclerRefresh, then pairs it
 * with the root. If the include is absent, bind throws with the id's resource name.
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

public final class FragmentStudentClassDetailsTaskClassDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a plain View, so callers go through it to reach the
   * include's children.
   */
  @NonNull
  public final IncludeRvNoRefreshBinding recyclerRefresh;

  private FragmentStudentClassDetailsTaskClassDetailsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStudentClassDetailsTaskClassDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentClassDetailsTaskClassDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_student_class_details_task_class_details,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentClassDetailsTaskClassDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(R.id.recycler_refresh);
      if (recyclerRefresh == null) {
        break missingId;
      }
      IncludeRvNoRefreshBinding binding_recyclerRefresh = IncludeRvNoRefreshBinding.bind(recyclerRefresh);

      return new FragmentStudentClassDetailsTaskClassDetailsBinding((LinearLayout) rootView,
          binding_recyclerRefresh);
    }
    // Reached only by the break, with id still set to recycler_refresh, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
