/*
 * Wraps the web link screen's inflated tree in a holder that exposes the black left-title include,
 * a container, a progress bar and a WebView. Both inflate overloads reduce to bind, which can also
 * wrap a tree inflated elsewhere. bind checks four ids in a fixed order. It throws naming the
 * first one missing and otherwise stores all references once.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityWebLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder for the included title layout rather than a plain view.
   */
  @NonNull
  public final IncludeLeftTitleBlackBinding includeTitle;

  @NonNull
  public final LinearLayout mainPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityWebLinkBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLeftTitleBlackBinding includeTitle, @NonNull LinearLayout mainPage,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mainPage = mainPage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no parent layout params are applied and the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so bind gets the layout root,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.includeTitle;
      // Looked up as a plain View because only presence is checked before the typed wrapping on
      // the next step.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is handed to IncludeLeftTitleBlackBinding.bind before main_page is
      // looked up, so its lookups run first.
      IncludeLeftTitleBlackBinding binding_includeTitle = IncludeLeftTitleBlackBinding.bind(includeTitle);

      id = R.id.main_page;
      LinearLayout mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The webView lookup comes last, so it is named in the error only when all earlier ids were
      // found.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; a root that is not a LinearLayout fails
      // with a ClassCastException here.
      return new ActivityWebLinkBinding((LinearLayout) rootView, binding_includeTitle, mainPage,
          progressBar, webView);
    }
    // Reached by any break; the id left in id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
