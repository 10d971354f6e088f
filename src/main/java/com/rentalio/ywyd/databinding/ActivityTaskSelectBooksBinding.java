/*
 * Binds the activity_task_select_books layout: a RecyclerView plus two included sections, each
 * wrapped in its own nested binding. The inflate overloads build the tree and hand its root to
 * bind. bind looks up recycler_refresh, recyclerView_left and titleContent in that order, building
 * each nested binding right after its container is found, then calls the private constructor. Any
 * missing child ends in an exception naming it.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityTaskSelectBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built in bind from the view with ID recycler_refresh, not that view itself.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityTaskSelectBooksBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
      @NonNull RecyclerView recyclerViewLeft,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
    this.recyclerViewLeft = recyclerViewLeft;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSelectBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSelectBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_select_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSelectBooksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    // The order decides which name is reported. With both recycler_refresh and titleContent
    // absent, the first break leaves id at recycler_refresh, so that is the name in the message.
    missingId: {
      id = R.id.recycler_refresh;
      View recycler_refresh = rootView.findViewById(id);
      if (recycler_refresh == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recycler_refresh);

      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // Reached only after all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityTaskSelectBooksBinding((LinearLayout) rootView, binding_recyclerRefresh,
          recyclerViewLeft, binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
