/*
 * Binds the activity_student_management layout: a LinearLayout root holding a back image, the
 * ll_state row, six TextViews and an included refreshable list. The included list gets its own
 * IncludeRvHasRefreshBinding. inflate creates the tree and passes it to bind, which finds each
 * view by id in field order and throws for the first one that is absent. Callers reach the views
 * inside the list through recyclerRefresh, not through fields of this class.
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

public final class ActivityStudentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llState;

  /**
   * Wraps the included layout found under recycler_refresh. The nested class binds the views
   * inside it, not this one.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDaoqi;

  @NonNull
  public final TextView tvGuoqi;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvZaidu;

  private ActivityStudentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llState,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh, @NonNull TextView tvAdd,
      @NonNull TextView tvDaoqi, @NonNull TextView tvGuoqi, @NonNull TextView tvSearch,
      @NonNull TextView tvTotal, @NonNull TextView tvZaidu) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llState = llState;
    this.recyclerRefresh = recyclerRefresh;
    this.tvAdd = tvAdd;
    this.tvDaoqi = tvDaoqi;
    this.tvGuoqi = tvGuoqi;
    this.tvSearch = tvSearch;
    this.tvTotal = tvTotal;
    this.tvZaidu = tvZaidu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, and returns a root the caller must attach itself.
   */
  @NonNull
  public static ActivityStudentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view directly; addView does it only when attachToParent is true.
   * That case needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityStudentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentManagementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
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

      // The include's root is fetched as a plain View, because only the nested binding needs its
      // concrete type.
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // The nested bind runs before tv_add is checked. A view missing inside the included layout
      // is therefore reported ahead of any TextView missing below.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_daoqi;
      TextView tvDaoqi = rootView.findViewById(id);
      if (tvDaoqi == null) {
        break missingId;
      }

      id = R.id.tv_guoqi;
      TextView tvGuoqi = rootView.findViewById(id);
      if (tvGuoqi == null) {
        break missingId;
      }

      // The lookup uses the id tvSearch exactly as written, unlike the snake_case ids around it,
      // so the layout must keep that spelling.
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

      id = R.id.tv_zaidu;
      TextView tvZaidu = rootView.findViewById(id);
      if (tvZaidu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityStudentManagementBinding((LinearLayout) rootView, ivBack, llState,
          binding_recyclerRefresh, tvAdd, tvDaoqi, tvGuoqi, tvSearch, tvTotal, tvZaidu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
