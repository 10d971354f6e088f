/*
 * Binds the fragment_student_info_duration layout. bind finds the includeRecyclerView include,
 * resolves its inner views through IncludeRvHasRefreshBinding.bind and stores that nested binding
 * with the LinearLayout root. A missing include throws a NullPointerException with the id's
 * resource name instead of returning a holder.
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

public final class FragmentStudentInfoDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding includeRecyclerView;

  /**
   * The constructor is private, so instances come only from bind after the include lookup has
   * passed.
   */
  private FragmentStudentInfoDurationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStudentInfoDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment out of the inflater; addView then attaches only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_info_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfoDurationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.includeRecyclerView;
      View includeRecyclerView = rootView.findViewById(R.id.includeRecyclerView);
      if (includeRecyclerView == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_includeRecyclerView = IncludeRvHasRefreshBinding.bind(includeRecyclerView);

      return new FragmentStudentInfoDurationBinding((LinearLayout) rootView,
          binding_includeRecyclerView);
    }
    // Reached only when the include lookup returned null; id is includeRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
