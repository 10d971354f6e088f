package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding class for the layout {@code layout_choose_pic.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutChoosePicBinding implements ViewBinding {
  /**
   * The root and both image fields are set once and are never null; a binding exists only when
   * both lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView; // The root layout of this binding, which is `android.widget.RelativeLayout`

  @NonNull
  public final ImageView ivAddPic; // Maps to R.id.ivAddPic (ImageView)

  @NonNull
  public final ImageView ivRemove; // Maps to R.id.ivRemove (ImageView)

  // Private constructor, only called by the static factory methods
  private LayoutChoosePicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivAddPic = ivAddPic;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutChoosePicBinding.
   * This method will inflate the 'R.layout.layout_choose_pic' layout file.
   */
  @NonNull
  public static LayoutChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutChoosePicBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutChoosePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_choose_pic'
    View root = inflater.inflate(R.layout.layout_choose_pic, parent, false);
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
  public static LayoutChoosePicBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // ivAddPic is checked before ivRemove, and only the first missing one is reported. A root that
    // is not a RelativeLayout throws ClassCastException at the return.
    missingId: {
      // Look up R.id.ivAddPic
      id = com.rentalio.ywyd.R.id.ivAddPic;
      ImageView ivAddPic = rootView.findViewById(id); // Find the view by its ID
      if (ivAddPic == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.ivRemove
      id = com.rentalio.ywyd.R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {break missingId;} // If not found, jump to missingId error

      // If all views were successfully found, create the binding object
      return new LayoutChoosePicBinding((RelativeLayout) rootView, ivAddPic, ivRemove);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    // The message holds the full resource name of the missing view, taken from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
