package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.youth.banner.view.BannerViewPager;

/**
 * A view binding class for the layout {@code layout_banner.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutBannerBinding implements ViewBinding {
  /**
   * rootView and bannerContainer always refer to the same RelativeLayout instance.
   */
  @NonNull
  private final RelativeLayout rootView; // The root layout of this binding

  /**
   * Taken from the root view itself rather than from a lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final RelativeLayout bannerContainer; // The same RelativeLayout as the root view

  @NonNull
  public final ImageView bannerDefaultImage; // Maps to R.id.bannerDefaultImage (ImageView)

  @NonNull
  public final TextView bannerTitle; // Maps to R.id.bannerTitle (TextView)

  @NonNull
  public final BannerViewPager bannerViewPager; // Maps to R.id.bannerViewPager (BannerViewPager)

  @NonNull
  public final LinearLayout circleIndicator; // Maps to R.id.circleIndicator (LinearLayout)

  @NonNull
  public final LinearLayout indicatorInside; // Maps to R.id.indicatorInside (LinearLayout)

  @NonNull
  public final TextView numIndicator; // Maps to R.id.numIndicator (TextView)

  @NonNull
  public final TextView numIndicatorInside; // Maps to R.id.numIndicatorInside (TextView)

  @NonNull
  public final LinearLayout titleView; // Maps to R.id.titleView (LinearLayout)

  // Private constructor, only called by the static factory methods
  private LayoutBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull ImageView bannerDefaultImage,
      @NonNull TextView bannerTitle, @NonNull BannerViewPager bannerViewPager,
      @NonNull LinearLayout circleIndicator, @NonNull LinearLayout indicatorInside,
      @NonNull TextView numIndicator, @NonNull TextView numIndicatorInside,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerDefaultImage = bannerDefaultImage;
    this.bannerTitle = bannerTitle;
    this.bannerViewPager = bannerViewPager;
    this.circleIndicator = circleIndicator;
    this.indicatorInside = indicatorInside;
    this.numIndicator = numIndicator;
    this.numIndicatorInside = numIndicatorInside;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutBannerBinding.
   * This method will inflate the 'R.layout.layout_banner' layout file.
   */
  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutBannerBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_banner'
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    // Inflation never attaches, so the returned view is the layout root that bind expects. When
    // this flag is true, parent must be non-null.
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
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
    // before any ID is checked. The eight lookups then run in this order, and only the first
    // missing one is named.
    missingId: {
      // Cast the root view to RelativeLayout
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // Look up R.id.bannerDefaultImage
      id = com.rentalio.ywyd.R.id.bannerDefaultImage;
      // The result of findViewById is cast to the variable's type, so a view with this ID but of
      // another type throws ClassCastException instead of breaking out.
      ImageView bannerDefaultImage = rootView.findViewById(id); // Find the view by its ID
      if (bannerDefaultImage == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.bannerTitle
      id = com.rentalio.ywyd.R.id.bannerTitle;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.bannerViewPager
      id = com.rentalio.ywyd.R.id.bannerViewPager;
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.circleIndicator
      id = com.rentalio.ywyd.R.id.circleIndicator;
      LinearLayout circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.indicatorInside
      id = com.rentalio.ywyd.R.id.indicatorInside;
      LinearLayout indicatorInside = rootView.findViewById(id);
      if (indicatorInside == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.numIndicator
      id = com.rentalio.ywyd.R.id.numIndicator;
      TextView numIndicator = rootView.findViewById(id);
      if (numIndicator == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.numIndicatorInside
      id = com.rentalio.ywyd.R.id.numIndicatorInside;
      TextView numIndicatorInside = rootView.findViewById(id);
      if (numIndicatorInside == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.titleView
      id = com.rentalio.ywyd.R.id.titleView;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {break missingId;} // If not found, jump to missingId error

      // If all views were successfully found, create the binding object
      // Pass rootView2 also to the bannerContainer member
      return new LayoutBannerBinding(rootView2, rootView2, bannerDefaultImage, bannerTitle, bannerViewPager, circleIndicator, indicatorInside, numIndicator, numIndicatorInside, titleView);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    // The message names only the first missing view; for example, if only numIndicatorInside is
    // absent, its resource name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
