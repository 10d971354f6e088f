/*
 * Binds a plain list without refresh: inflate builds R.layout.include_rv_no_refresh, and bind
 * looks up the RecyclerView by ID, throwing NullPointerException with the resource name if it is
 * absent.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * 无刷新的列表
 */
public final class IncludeRvNoRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludeRvNoRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainPage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainPage = mainPage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRvNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRvNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. With false, the call returns
    // the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.include_rv_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRvNoRefreshBinding bind(@NonNull View rootView) {
    RelativeLayout mainPage = (RelativeLayout) rootView;

    // The only ID lookup, so the RecyclerView is the single view that can be reported missing.
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeRvNoRefreshBinding((RelativeLayout) rootView, mainPage, recyclerView);
  }
}
