/*
 * Binds the fragment_class_details_ranking_star layout, a LinearLayout root with one include whose
 * id is recycler_refresh. inflate builds the layout and hands the root to bind. bind finds the
 * include, wraps it via IncludeRvHasRefreshBinding.bind and stores the result in recyclerRefresh,
 * which is how callers reach the included views.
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

public final class FragmentClassDetailsRankingStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentClassDetailsRankingStarBinding(@NonNull LinearLayout rootView,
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
  public static FragmentClassDetailsRankingStarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsRankingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always given false; attaching is done with addView, and parent must be
    // non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_class_details_ranking_star, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsRankingStarBinding bind(@NonNull View rootView) {
    // With one lookup, a break always leaves id as R.id.recycler_refresh.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // This method checks only that the include exists; the views inside it are left to
      // IncludeRvHasRefreshBinding.bind.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentClassDetailsRankingStarBinding((LinearLayout) rootView, binding_recyclerRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of recycler_refresh goes into the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
