package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding class for the layout {@code layout_toast.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutToastBinding implements ViewBinding {
  /**
   * The root and tvToast are set once and are never null; a binding exists only when tv_toast is
   * found.
   */
  @NonNull
  private final RelativeLayout rootView; // The root layout of this binding, which is `android.widget.RelativeLayout`

  @NonNull
  public final TextView tvToast; // Maps to R.id.tv_toast (TextView)

  // Private constructor, only called by the static factory methods
  private LayoutToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutToastBinding.
   * This method will inflate the 'R.layout.layout_toast' layout file.
   */
  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutToastBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_toast'
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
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
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // Look up the TextView with R.id.tv_toast.
    int id = com.rentalio.ywyd.R.id.tv_toast;
    // The result is cast to TextView, so a view with this ID of another type throws
    // ClassCastException.
    TextView tvToast = rootView.findViewById(id); // Find the view by its ID
    // With only one view, the check throws directly. The cast to RelativeLayout happens only after
    // tv_toast is found, so a missing ID is reported before a wrong root type.
    if (tvToast == null) { // If the view is not found, throw a NullPointerException
      String missingId = rootView.getResources().getResourceName(id); // Get human-readable ID name
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If all views were successfully found, create and return the binding object
    return new LayoutToastBinding((RelativeLayout) rootView, tvToast);
  }
}
