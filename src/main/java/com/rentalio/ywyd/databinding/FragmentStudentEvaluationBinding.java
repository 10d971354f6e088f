/*
 * Binds the fragment_student_evaluation layout, where the only required child is the include with
 * id includeRecyclerView. bind finds that include, wraps it in an IncludeRvHasRefreshBinding and
 * returns it with the LinearLayout root. If the include is absent, bind throws a
 * NullPointerException whose message carries the id's resource name.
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

public final class FragmentStudentEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding; the include's inner views are read through it.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding includeRecyclerView;

  private FragmentStudentEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding includeRecyclerView) {
    this.rootView = rootView;
    this.includeRecyclerView = includeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params only; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_student_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentEvaluationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.includeRecyclerView;
      View includeRecyclerView = rootView.findViewById(R.id.includeRecyclerView);
      if (includeRecyclerView == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_includeRecyclerView = IncludeRvHasRefreshBinding.bind(includeRecyclerView);

      return new FragmentStudentEvaluationBinding((LinearLayout) rootView,
          binding_includeRecyclerView);
    }
    // id is still includeRecyclerView here, the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
