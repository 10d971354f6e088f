/*
 * Holds the views of the black left-aligned title bar. inflate builds
 * R.layout.include_left_title_black and passes the result to bind, which finds the back icon and
 * the title text by ID and wraps them with the root RelativeLayout. If the view tree lacks either
 * ID, bind throws rather than returning a half-filled binding.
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

public final class IncludeLeftTitleBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  private IncludeLeftTitleBlackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvBack,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLeftTitleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeftTitleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_left_title_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLeftTitleBlackBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants. The cast assumes the view with this ID
    // is an ImageView; otherwise a ClassCastException is thrown.
    ImageView mIvBack = (ImageView) rootView.findViewById(R.id.mIvBack);
    if (mIvBack == null) {
      // getResourceName turns the numeric ID into its full resource name, so the exception names
      // the absent view.
      String missingId = rootView.getResources().getResourceName(R.id.mIvBack);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rlContainer is the root itself, so it needs no lookup or null check; a root that is not a
    // RelativeLayout fails this cast.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeLeftTitleBlackBinding((RelativeLayout) rootView, mIvBack, rlContainer,
        tvTitle);
  }
}
