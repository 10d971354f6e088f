/*
 * Binds the fragment_class_details_ranking_red_flower layout, whose LinearLayout root holds an
 * include with the id recycler_refresh. inflate builds the layout and calls bind. bind finds the
 * include by id, wraps it with IncludeRvHasRefreshBinding.bind and stores the nested binding, so
 * callers reach the included views through recyclerRefresh.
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

public final class FragmentClassDetailsRankingRedFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentClassDetailsRankingRedFlowerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentClassDetailsRankingRedFlowerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsRankingRedFlowerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches; addView does it when attachToRoot is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_details_ranking_red_flower, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsRankingRedFlowerBinding bind(@NonNull View rootView) {
    // id can only end as R.id.recycler_refresh when the block breaks, since that is the single
    // lookup.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      // Found as a plain View because the nested binding, not this method, resolves the include's
      // children.
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // Only the include's presence is checked here; its inner views are left to
      // IncludeRvHasRefreshBinding.bind.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new FragmentClassDetailsRankingRedFlowerBinding((LinearLayout) rootView,
          binding_recyclerRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the recycler_refresh resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
