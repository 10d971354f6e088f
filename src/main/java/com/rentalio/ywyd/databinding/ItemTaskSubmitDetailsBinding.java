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
import com.rentalio.ywyd.core.view.CircleImageView;

/**
 * A view binding class for the layout {@code item_task_submit_details.xml}.
 * Provides type-safe access to its views.
 */
public final class ItemTaskSubmitDetailsBinding implements ViewBinding {
  /**
   * Every field is assigned once in the constructor and is never null, because bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  private final LinearLayout rootView; // The root layout of this binding

  @NonNull
  public final CircleImageView ivHead; // Maps to R.id.iv_head (CircleImageView)

  @NonNull
  public final TextView tvName; // Maps to R.id.tv_name (TextView)

  @NonNull
  public final TextView tvState; // Maps to R.id.tv_state (TextView)

  @NonNull
  public final TextView tvState2; // Maps to R.id.tv_state_2 (TextView)

  @NonNull
  public final TextView tvTime; // Maps to R.id.tv_time (TextView)

  // Private constructor, only called by the static factory methods
  private ItemTaskSubmitDetailsBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvState2,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvState2 = tvState2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of ItemTaskSubmitDetailsBinding.
   * This method will inflate the 'R.layout.item_task_submit_details' layout file.
   */
  @NonNull
  public static ItemTaskSubmitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_width and layout_height are not applied. Use the three-argument overload when they
    // matter.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of ItemTaskSubmitDetailsBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static ItemTaskSubmitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.item_task_submit_details'
    View root = inflater.inflate(R.layout.item_task_submit_details, parent, false);
    // Inflation always passes false, so the returned view is the layout root rather than the
    // parent, and bind receives the right view. If this flag is true, parent must be non-null.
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
  public static ItemTaskSubmitDetailsBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // Views are checked in this fixed order, and only the first missing one is reported; on break,
    // id holds its ID. rootView must be a LinearLayout, or the cast on return throws
    // ClassCastException.
    missingId: {
      // Look up R.id.iv_head
      id = com.rentalio.ywyd.R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id); // Find the view by its ID
      if (ivHead == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tv_name
      id = com.rentalio.ywyd.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tv_state
      id = com.rentalio.ywyd.R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tv_state_2
      id = com.rentalio.ywyd.R.id.tv_state_2;
      TextView tvState2 = rootView.findViewById(id);
      if (tvState2 == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tv_time
      id = com.rentalio.ywyd.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {break missingId;} // If not found, jump to missingId error

      // If all views were successfully found, create the binding object
      return new ItemTaskSubmitDetailsBinding((LinearLayout) rootView, ivHead, tvName, tvState,
          tvState2, tvTime);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    // A NullPointerException carrying the full resource name, such as that of tv_state_2, is
    // thrown instead of returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
