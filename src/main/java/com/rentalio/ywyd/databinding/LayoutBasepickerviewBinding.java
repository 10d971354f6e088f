package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding class for the layout {@code layout_basepickerview.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutBasepickerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView; // The root layout of this binding, which is `android.widget.FrameLayout`

  /**
   * Found by ID, so it is the only view of this binding that can be missing.
   */
  @NonNull
  public final FrameLayout contentContainer; // Maps to R.id.content_container (FrameLayout)

  /**
   * Same FrameLayout instance as rootView and the value returned by getRoot().
   */
  @NonNull
  public final FrameLayout outmostContainer; // The same FrameLayout as the root view

  // Private constructor, only called by the static factory methods
  private LayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout outmostContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutBasepickerviewBinding.
   * This method will inflate the 'R.layout.layout_basepickerview' layout file.
   */
  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutBasepickerviewBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_basepickerview'
    View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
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
  public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // The root is cast only after content_container is found, so a missing ID is reported before a
    // wrong root type would throw ClassCastException.
    missingId: {
      // Look up R.id.content_container
      id = com.rentalio.ywyd.R.id.content_container;
      // Find the view by its ID within the root view
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {break missingId;} // If not found, jump to missingId error

      // The root view itself is bound as the 'outmostContainer'.
      FrameLayout outmostContainer = (FrameLayout) rootView; // Cast root view directly

      // If all views were successfully found, create the binding object
      return new LayoutBasepickerviewBinding((FrameLayout) rootView, contentContainer, outmostContainer);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    // Here id always holds content_container's ID, because that is the only lookup in the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
