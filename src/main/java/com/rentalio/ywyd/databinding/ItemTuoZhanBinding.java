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

/**
 * A view binding class for the layout {@code item_tuo_zhan.xml}.
 * Provides type-safe access to its views.
 */
public final class ItemTuoZhanBinding implements ViewBinding {
  /**
   * The root and both view fields are set once and are never null; a binding exists only when
   * every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView; // The root layout of this binding

  @NonNull
  public final ImageView ivCover; // Maps to R.id.iv_cover (ImageView)

  @NonNull
  public final TextView tvName; // Maps to R.id.tv_name (TextView)

  // Private constructor, only called by the static factory methods
  private ItemTuoZhanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of ItemTuoZhanBinding.
   * This method will inflate the 'R.layout.item_tuo_zhan' layout file.
   */
  @NonNull
  public static ItemTuoZhanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of ItemTuoZhanBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static ItemTuoZhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.item_tuo_zhan'
    View root = inflater.inflate(R.layout.item_tuo_zhan, parent, false);
    // The inflater is always told not to attach, so it returns the layout root; attaching happens
    // here instead. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root); // Add the inflated view to the parent if 'attachToParent' is true
    }
    return bind(root); // Call the bind method to link the inflated views to this binding object
  }

  /**
   * Binds the individual views from a given root view (e.g., the root of the inflated layout).
   *
   * @param rootView The root view of the inflated layout.
   */
  @NonNull
  public static ItemTuoZhanBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // iv_cover is looked up before tv_name, so if both are absent only iv_cover is reported. A
    // root that is not a LinearLayout fails with ClassCastException at the return.
    missingId: {
      // Look up R.id.iv_cover
      id = com.rentalio.ywyd.R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id); // Find the view by its ID
      if (ivCover == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tv_name
      id = com.rentalio.ywyd.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {break missingId;} // If not found, jump to missingId error

      // If all views were successfully found, create the binding object
      return new ItemTuoZhanBinding((LinearLayout) rootView, ivCover, tvName);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
