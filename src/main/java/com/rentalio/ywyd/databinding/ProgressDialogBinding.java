/*
 * Gives typed handles to the progress_dialog layout: a background image, a LinearLayout panel, a
 * message text and a spinner image, all under a FrameLayout root. inflate creates the layout and
 * forwards its root to bind. bind finds each child and constructs the binding only when all four
 * exist, throwing on the first that does not.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llWhiteBg;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView spinnerImageView;

  private ProgressDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llWhiteBg, @NonNull TextView message,
      @NonNull ImageView spinnerImageView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llWhiteBg = llWhiteBg;
    this.message = message;
    this.spinnerImageView = spinnerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout root that bind received; it is the view to hand to a dialog.
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is done below. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is updated, so after a break it names the missing view. findViewById
    // returns the type of the local it is assigned to, so llWhiteBg must be a LinearLayout in the
    // layout, or a ClassCastException is thrown instead.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_white_bg;
      LinearLayout llWhiteBg = rootView.findViewById(id);
      if (llWhiteBg == null) {
        break missingId;
      }

      // The text view uses the plain id message, not an ll_ or tv_ prefixed one, so the layout
      // must declare exactly that id.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.spinnerImageView;
      ImageView spinnerImageView = rootView.findViewById(id);
      if (spinnerImageView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a FrameLayout or the cast
      // throws.
      return new ProgressDialogBinding((FrameLayout) rootView, ivBg, llWhiteBg, message,
          spinnerImageView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
