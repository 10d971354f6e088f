/*
 * Binds the class selection layout. Its two children are included layouts, each wrapped in its own
 * binding object instead of being exposed as a raw view. bind finds each included root by id,
 * passes it to that binding class's bind, and stores both results with the LinearLayout root.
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

public final class ActivitySelectClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final IncludeLeftTitleWhiteBinding title;

  private ActivitySelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
      @NonNull IncludeLeftTitleWhiteBinding title) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root. The parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_select_class, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClassBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // The found view is handed whole to the nested binding, so its inner views are resolved by
      // that class and not here.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // id is reassigned before this lookup, so a missing title is reported under its own name and
      // not under recycler_refresh.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_title = IncludeLeftTitleWhiteBinding.bind(title);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectClassBinding((LinearLayout) rootView, binding_recyclerRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
