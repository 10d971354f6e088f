package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding class for the layout {@code layout_std_speed.xml}.
 * Provides type-safe access to its views.
 */
public final class LayoutStdSpeedBinding implements ViewBinding {
  /**
   * The root and all seventeen view fields are set once and are never null; a binding exists only
   * when every lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView; // The root layout of this binding

  @NonNull
  public final ImageView backTiny; // Maps to R.id.back_tiny (ImageView)
  @NonNull
  public final ProgressBar bottomProgress; // Maps to R.id.bottom_progress (ProgressBar)
  @NonNull
  public final SeekBar bottomSeekProgress; // Maps to R.id.bottom_seek_progress (SeekBar)
  @NonNull
  public final TextView clarity; // Maps to R.id.clarity (TextView)
  @NonNull
  public final TextView current; // Maps to R.id.current (TextView)
  @NonNull
  public final ImageView fullscreen; // Maps to R.id.fullscreen (ImageView)
  @NonNull
  public final LinearLayout layoutBottom; // Maps to R.id.layout_bottom (LinearLayout)
  @NonNull
  public final ProgressBar loading; // Maps to R.id.loading (ProgressBar)
  @NonNull
  public final ImageView poster; // Maps to R.id.poster (ImageView)
  @NonNull
  public final TextView replayText; // Maps to R.id.replay_text (TextView)
  @NonNull
  public final TextView retryBtn; // Maps to R.id.retry_btn (TextView)
  @NonNull
  public final LinearLayout retryLayout; // Maps to R.id.retry_layout (LinearLayout)
  @NonNull
  public final ImageView start; // Maps to R.id.start (ImageView)
  @NonNull
  public final LinearLayout startLayout; // Maps to R.id.start_layout (LinearLayout)

  @NonNull
  public final FrameLayout surfaceContainer; // Maps to R.id.surface_container (FrameLayout)

  @NonNull
  public final TextView total; // Maps to R.id.total (TextView)
  @NonNull
  public final TextView tvSpeed; // Maps to R.id.tv_speed (TextView)

  // Private constructor, only called by the static factory methods
  private LayoutStdSpeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
      @NonNull TextView clarity, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull TextView replayText, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull ImageView start, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Returns the root view of the associated layout
  }

  /**
   * Inflates the layout and returns a new instance of LayoutStdSpeedBinding.
   * This method will inflate the 'R.layout.layout_std_speed' layout file.
   */
  @NonNull
  public static LayoutStdSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height from the layout are not
    // applied.
    return inflate(inflater, null, false); // Calls the overloaded inflate method
  }

  /**
   * Inflates the layout and returns a new instance of LayoutStdSpeedBinding.
   *
   * @param parent The parent ViewGroup that the inflated layout's root view might be attached to.
   * @param attachToParent Whether to attach the inflated hierarchy to the given parent.
   */
  @NonNull
  public static LayoutStdSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout resource 'R.layout.layout_std_speed'
    View root = inflater.inflate(R.layout.layout_std_speed, parent, false);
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
  public static LayoutStdSpeedBinding bind(@NonNull View rootView) {
    // ID of the view currently looked up, reported if it is missing
    int id;
    // The seventeen lookups run in ID order from back_tiny to tv_speed, and the first missing one
    // stops the search. If both loading and tv_speed are absent, only loading is reported.
    missingId: {
      // Look up R.id.back_tiny
      id = com.rentalio.ywyd.R.id.back_tiny;
      // The result of findViewById is cast to the variable's type, so a view with this ID but of
      // another type throws ClassCastException instead of breaking out.
      ImageView backTiny = rootView.findViewById(id); // Find the view by its ID
      if (backTiny == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.bottom_progress
      id = com.rentalio.ywyd.R.id.bottom_progress;
      // Any ProgressBar satisfies this type, and so does a SeekBar, because SeekBar extends
      // ProgressBar.
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.bottom_seek_progress
      id = com.rentalio.ywyd.R.id.bottom_seek_progress;
      // This must be a SeekBar specifically; a plain ProgressBar with this ID throws
      // ClassCastException.
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.clarity
      id = com.rentalio.ywyd.R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.current
      id = com.rentalio.ywyd.R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.fullscreen
      id = com.rentalio.ywyd.R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.layout_bottom
      id = com.rentalio.ywyd.R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.loading
      id = com.rentalio.ywyd.R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.poster
      id = com.rentalio.ywyd.R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.replay_text
      id = com.rentalio.ywyd.R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.retry_btn
      id = com.rentalio.ywyd.R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.retry_layout
      id = com.rentalio.ywyd.R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.start
      id = com.rentalio.ywyd.R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.start_layout
      id = com.rentalio.ywyd.R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.surface_container
      id = com.rentalio.ywyd.R.id.surface_container;
      // surface_container must be a FrameLayout or one of its subclasses.
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.total
      id = com.rentalio.ywyd.R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {break missingId;} // If not found, jump to missingId error

      // Look up R.id.tv_speed
      id = com.rentalio.ywyd.R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {break missingId;} // If not found, jump to missingId error

      // If all views were successfully found, create the binding object
      return new LayoutStdSpeedBinding((RelativeLayout) rootView, backTiny, bottomProgress, bottomSeekProgress, clarity, current, fullscreen, layoutBottom, loading, poster, replayText, retryBtn, retryLayout, start, startLayout, surfaceContainer, total, tvSpeed);
    }
    // If any ID was not found, throw a NullPointerException
    String missingIdName = rootView.getResources().getResourceName(id); // Get human-readable ID name
    // The root is cast only on the success path, so a missing ID is reported even when the root is
    // not a RelativeLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
