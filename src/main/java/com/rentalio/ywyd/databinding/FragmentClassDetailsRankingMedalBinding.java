/*
 * Binds the fragment_class_details_ranking_medal layout, a LinearLayout root containing one
 * include with the id recycler_refresh. inflate builds the layout and calls bind, which finds the
 * include by id and passes it to IncludeRvHasRefreshBinding.bind. The resulting nested binding is
 * kept in recyclerRefresh, through which callers reach the included views.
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

public final class FragmentClassDetailsRankingMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentClassDetailsRankingMedalBinding(@NonNull LinearLayout rootView,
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
  public static FragmentClassDetailsRankingMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsRankingMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false goes to the inflater; addView does the attaching, and needs a non-null parent when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_class_details_ranking_medal, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsRankingMedalBinding bind(@NonNull View rootView) {
    // Only one id is ever checked, so a failure always reports recycler_refresh.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // This method checks only that the include exists; IncludeRvHasRefreshBinding.bind deals
      // with the views inside it.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentClassDetailsRankingMedalBinding((LinearLayout) rootView, binding_recyclerRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of recycler_refresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
