/*
 * Maps the check comment details layout onto its two included parts, a refreshable list and a
 * title bar, each held as a nested binding. Both inflate overloads end in bind, which finds each
 * include by id under the root, binds it and builds the instance. A missing include ends in an
 * exception naming it.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityCheckCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityCheckCommentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false and addView is called afterwards, a null parent is only
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_check_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCommentDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Order matters for error reporting: recycler_refresh is checked before titleContent.
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityCheckCommentDetailsBinding((LinearLayout) rootView, binding_recyclerRefresh,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
