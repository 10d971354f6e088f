/*
 * Binds the white title bar, which has a back icon, a title and several text actions. inflate
 * builds R.layout.include_left_title_white and hands the root to bind, which resolves all seven
 * child views by ID, checking them one by one in field order, and passes them with the root to the
 * private constructor. Every field is final and set once, so a binding always refers to the view
 * tree it was built from. bind stops at the first missing ID, so a layout missing several views
 * reports only the earliest in that order.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * 带返回按钮的页面标题
 */
public final class IncludeLeftTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that instances only come from bind, after every lookup has passed its null check.
   */
  private IncludeLeftTitleWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAdd, @NonNull TextView tvClassName,
      @NonNull TextView tvConfirm, @NonNull TextView tvSearch, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlContainer = rlContainer;
    this.tvAdd = tvAdd;
    this.tvClassName = tvClassName;
    this.tvConfirm = tvConfirm;
    this.tvSearch = tvSearch;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeftTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeftTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root view the parent's
    // layout params, but leaves adding it to the parent for the next step.
    View root = inflater.inflate(R.layout.include_left_title_white, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; the one-argument
      // inflate passes null only together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLeftTitleWhiteBinding bind(@NonNull View rootView) {
    ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
    if (ivBack == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_back);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The container field is the root view itself, not a child, so it cannot be missing. It fails
    // with ClassCastException if the root is not a RelativeLayout.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    TextView tvAdd = (TextView) rootView.findViewById(R.id.tv_add);
    if (tvAdd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_add);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvClassName = (TextView) rootView.findViewById(R.id.tv_class_name);
    if (tvClassName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_class_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
    if (tvConfirm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvSearch = (TextView) rootView.findViewById(R.id.tv_search);
    if (tvSearch == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_search);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
    if (tvSubmit == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_submit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The title uses the tv_title ID, the same one the black title bar binds, so both title bars
    // expose their title under one ID.
    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeLeftTitleWhiteBinding((RelativeLayout) rootView, ivBack, rlContainer, tvAdd,
        tvClassName, tvConfirm, tvSearch, tvSubmit, tvTitle);
  }
}
