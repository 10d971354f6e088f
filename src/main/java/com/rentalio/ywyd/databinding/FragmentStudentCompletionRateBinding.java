/*
 * Binds the fragment_student_completion_rate layout. bind resolves the recycler_refresh include
 * into an IncludeRvHasRefreshBinding, then finds the tv_search text view, and builds the holder
 * from both plus the root. The lookups run in that order, and the first one returning null throws
 * a NullPointerException naming that id, so later views are never looked up.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class FragmentStudentCompletionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final TextView tvSearch;

  private FragmentStudentCompletionRateBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentCompletionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentCompletionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below.
    View root = inflater.inflate(R.layout.fragment_student_completion_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentCompletionRateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(R.id.recycler_refresh);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // The nested binding is built before tv_search is checked, so a layout lacking tv_search
      // still runs the include's bind before throwing.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // Overwriting id here keeps the error message in step with the current lookup.
      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentStudentCompletionRateBinding((LinearLayout) rootView, binding_recyclerRefresh,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
