/*
 * Holds typed references to the views of the employee management list layout. The list itself is
 * an included refresh-and-RecyclerView block, wrapped in its own IncludeRvHasRefreshBinding.
 * inflate builds R.layout.activity_employee_management_list and calls bind. bind checks seven ids
 * in a fixed order and throws on the first absent one.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityEmployeeManagementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeactivatedTotal;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private. It is called only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityEmployeeManagementListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llState,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh, @NonNull TextView tvAdd,
      @NonNull TextView tvDeactivatedTotal, @NonNull TextView tvSearch, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llState = llState;
    this.recyclerRefresh = recyclerRefresh;
    this.tvAdd = tvAdd;
    this.tvDeactivatedTotal = tvDeactivatedTotal;
    this.tvSearch = tvSearch;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_employee_management_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. It is reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeManagementListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id. The ids after the first absent one
    // are not looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // The include root is found as a plain View and passed to IncludeRvHasRefreshBinding.bind.
      // The returned binding backs the recyclerRefresh field.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_deactivatedTotal;
      TextView tvDeactivatedTotal = rootView.findViewById(id);
      if (tvDeactivatedTotal == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // throws ClassCastException here.
      return new ActivityEmployeeManagementListBinding((LinearLayout) rootView, ivBack, llState,
          binding_recyclerRefresh, tvAdd, tvDeactivatedTotal, tvSearch, tvTotal);
    }
    // Example: if tvSearch is absent, the five earlier lookups succeed and id holds R.id.tvSearch.
    // The message then ends with its resource name in package:id/tvSearch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
