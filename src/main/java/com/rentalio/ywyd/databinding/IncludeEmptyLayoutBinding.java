/*
 * Binds the views of the empty-state layout: inflate loads R.layout.include_empty_layout and hands
 * the root to bind, which looks up each required child by ID and stores it in a final field, and
 * getRoot hands back the outer LinearLayout. Callers either inflate a fresh copy or call bind on a
 * view they already hold. Both routes end in bind, so the same missing-view checks apply.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * 空白页面
 */
public final class IncludeEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvContent;

  private IncludeEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llEmpty = llEmpty;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, while the
    // parent still supplies layout params. Attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyLayoutBinding bind(@NonNull View rootView) {
    LinearLayout llContainer = (LinearLayout) rootView;

    LinearLayout llEmpty = (LinearLayout) rootView.findViewById(R.id.llEmpty);
    if (llEmpty == null) {
      String missingId = rootView.getResources().getResourceName(R.id.llEmpty);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeEmptyLayoutBinding((LinearLayout) rootView, llContainer, llEmpty, tvContent);
  }
}
