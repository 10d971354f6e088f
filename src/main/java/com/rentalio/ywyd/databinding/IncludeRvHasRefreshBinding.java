/*
 * Binds a list screen with pull-to-refresh. inflate builds R.layout.include_rv_has_refresh, and
 * bind finds the SmartRefreshLayout, its ClassicsFooter, the RecyclerView, a placeholder
 * LinearLayout and a main_page RelativeLayout by ID before creating the binding. Lookups run in
 * field order inside a labeled block. The first one that comes back null sets id and breaks to a
 * shared throw, so callers get either a binding with every view present or an exception.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 有刷新的列表
 */
public final class IncludeRvHasRefreshBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the inflated layout. mainPage is found by ID through findViewById,
   * which also matches the root itself, so mainPage is the root only if the root carries the
   * main_page ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private IncludeRvHasRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull LinearLayout llPlaceholder,
      @NonNull RelativeLayout mainPage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.llPlaceholder = llPlaceholder;
    this.mainPage = mainPage;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRvHasRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRvHasRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_rv_has_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRvHasRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ClassicsFooter comes from the SmartRefresh library. The cast fails with ClassCastException
      // if the classicsFooter ID belongs to another view type.
      ClassicsFooter classicsFooter = (ClassicsFooter) rootView.findViewById(R.id.classicsFooter);
      if (classicsFooter == null) {
        id = R.id.classicsFooter;
        break missingId;
      }

      LinearLayout llPlaceholder = (LinearLayout) rootView.findViewById(R.id.ll_placeholder);
      if (llPlaceholder == null) {
        id = R.id.ll_placeholder;
        break missingId;
      }

      RelativeLayout mainPage = (RelativeLayout) rootView.findViewById(R.id.main_page);
      if (mainPage == null) {
        id = R.id.main_page;
        break missingId;
      }

      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        id = R.id.smartRefresh;
        break missingId;
      }

      return new IncludeRvHasRefreshBinding((RelativeLayout) rootView, classicsFooter, llPlaceholder,
          mainPage, recyclerView, smartRefresh);
    }
    // Only reached through a break, so id holds the first missing ID in lookup order. For example,
    // it is R.id.ll_placeholder when the footer exists but the placeholder does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
