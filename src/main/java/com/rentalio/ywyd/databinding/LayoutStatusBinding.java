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
 * A view binding class for the layout {@code layout_status.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutStatusBinding implements ViewBinding {
  /**
   * The root and all six view fields are set once and are never null; a binding exists only when
   * every lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView; // The root layout of this binding, which is `android.widget.LinearLayout`

  @NonNull
  public final ImageView ivIcon; // Maps to R.id.ivIcon (ImageView)

  @NonNull
  public final LinearLayout llLoading; // Maps to R.id.llLoading (LinearLayout)

  @NonNull
  public final LinearLayout llNetWorkError; // Maps to R.id.llNetWorkError (LinearLayout)

  @NonNull
  public final LinearLayout llStatus; // Maps to R.id.llStatus (LinearLayout)

  @NonNull
  public final TextView textView; // Maps to R.id.textView (TextView)

  @NonNull
  public final TextView tvRetry; // Maps to R.id.tvRetry (TextView)

  // Private constructor, only called by the static factory methods
  private LayoutStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNetWorkError,
      @NonNull LinearLayout llStatus, @NonNull TextView textView, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llLoading = llLoading;
    this.llNetWorkError = llNetWorkError;
    this.llStatus = llStatus;
    this.textView = textView;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutStatusBinding.
   * This method will inflate the 'R.layout.layout_status' layout file.
   */
  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutStatusBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_status'
    View root = inflater.inflate(R.layout.layout_status, parent, false);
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
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // The six lookups run from ivIcon to tvRetry, and the first missing one ends the search.
    // llLoading, llNetWorkError and llStatus must each be a LinearLayout, and a root of another
    // type throws ClassCastException at the return.
    missingId: {
      // Look up R.id.ivIcon
      id = com.rentalio.ywyd.R.id.ivIcon;
      // The result of findViewById is cast to the variable's type, so a view with this ID but of
      // another type throws ClassCastException rather than breaking out.
      ImageView ivIcon = rootView.findViewById(id); // Find the view by its ID
      if (ivIcon == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.llLoading
      id = com.rentalio.ywyd.R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.llNetWorkError
      id = com.rentalio.ywyd.R.id.llNetWorkError;
      LinearLayout llNetWorkError = rootView.findViewById(id);
      if (llNetWorkError == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.llStatus
      id = com.rentalio.ywyd.R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.textView
      id = com.rentalio.ywyd.R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tvRetry
      id = com.rentalio.ywyd.R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {break missingId;} // If not found, jump to missingId error

      // If all views were successfully found, create the binding object
      return new LayoutStatusBinding((LinearLayout) rootView, ivIcon, llLoading, llNetWorkError, llStatus, textView, tvRetry);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    // Only one ID is ever reported; if llStatus and tvRetry are both absent, the message names
    // llStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
