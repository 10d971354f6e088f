package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding class for the layout {@code layout_place_holder.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutPlaceHolderBinding implements ViewBinding {
  /**
   * The only field: this layout exposes no child views, so binding can never fail on a missing ID.
   */
  @NonNull
  private final LinearLayout rootView; // The root layout of this binding

  // Private constructor, only called by the static factory methods
  private LayoutPlaceHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutPlaceHolderBinding.
   * This method will inflate the 'R.layout.layout_place_holder' layout file.
   */
  @NonNull
  public static LayoutPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutPlaceHolderBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_place_holder'
    View root = inflater.inflate(R.layout.layout_place_holder, parent, false);
    // Inflation never attaches, so bind gets the layout root, not the parent. When this flag is
    // true, parent must be non-null.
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
  public static LayoutPlaceHolderBinding bind(@NonNull View rootView) {
    // If the provided rootView is null, throw a NullPointerException
    if (rootView == null) {
      // The message names the parameter. Any non-null root that is not a LinearLayout fails on the
      // cast below with ClassCastException.
      throw new NullPointerException("rootView");
    }
    // This layout has no other views to bind.
    // We just return the binding object with the root view.
    return new LayoutPlaceHolderBinding((LinearLayout) rootView);
  }
}
