/*
 * Holds references to the views of the activity_open_vip layout: a LinearLayout root, an included
 * title section wrapped in its own binding, and an open label. inflate creates the tree and hands
 * the root to bind. bind finds the included view by ID, wraps it through
 * IncludeLeftTitleWhiteBinding.bind, then finds tv_open, and throws naming the first missing ID.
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

public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object for the included view rather than the view itself, so callers reach
   * the included title's children through this field.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvOpen;

  private ActivityOpenVipBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleContent;
      // The included layout is located by the ID given to it in this layout, and it is looked up
      // as a plain View so that it can be passed on to IncludeLeftTitleWhiteBinding.bind.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // Runs before tv_open is checked, so if tv_open is missing, this binding has already been
      // created but is discarded when the exception is thrown.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOpenVipBinding((LinearLayout) rootView, binding_titleContent, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
