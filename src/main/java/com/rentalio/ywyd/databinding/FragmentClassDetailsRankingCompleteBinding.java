/*
 * Binds the fragment_class_details_ranking_complete layout, whose LinearLayout root holds one
 * included layout with the id recycler_refresh. inflate builds the layout and calls bind, which
 * finds that include by id and wraps it with IncludeRvHasRefreshBinding.bind. The nested binding
 * is stored as a field, so callers reach the include's views through recyclerRefresh.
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

public final class FragmentClassDetailsRankingCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentClassDetailsRankingCompleteBinding(@NonNull LinearLayout rootView,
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
  public static FragmentClassDetailsRankingCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsRankingCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates without attaching; addView attaches when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_class_details_ranking_complete, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsRankingCompleteBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.recycler_refresh when the block breaks.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      // The include's root is found as a plain View, because its children are looked up by the
      // nested binding, not here.
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // Only the include's root is null-checked in this method; the views inside it are left to
      // IncludeRvHasRefreshBinding.bind.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentClassDetailsRankingCompleteBinding((LinearLayout) rootView,
          binding_recyclerRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing recycler_refresh resource in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
