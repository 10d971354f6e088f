/*
 * Binds the item_add_class layout: a close icon, a class name text, and the root RelativeLayout
 * exposed as rlMain. inflate builds the layout and calls bind, which throws at the first missing
 * ID and checks the close icon before the name.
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

public final class ItemAddClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvClassName;

  private ItemAddClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlMain = rlMain;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the binding's root as the
    // inflated view, not the parent. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_add_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddClassBinding bind(@NonNull View rootView) {
    ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
    if (ivClose == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_close);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rlMain and rootView are the same object.
    RelativeLayout rlMain = (RelativeLayout) rootView;

    // This ID is tv_className, distinct from the tv_class_name ID used by the white title bar, so
    // the two are separate lookups.
    TextView tvClassName = (TextView) rootView.findViewById(R.id.tv_className);
    if (tvClassName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_className);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAddClassBinding((RelativeLayout) rootView, ivClose, rlMain, tvClassName);
  }
}
