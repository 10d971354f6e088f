/*
 * Maps the class management layout onto a refreshable list include and a title bar include, each
 * kept as a nested binding over a LinearLayout root. Both inflate overloads build the tree from
 * R.layout.activity_class_management and pass it to bind. bind finds each include by id, binds it,
 * and returns the instance or throws naming the first missing one.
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

public final class ActivityClassManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityClassManagementBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_class_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassManagementBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // Runs before titleContent is looked up, so an error from this include is raised first.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityClassManagementBinding((LinearLayout) rootView, binding_recyclerRefresh,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
