/*
 * Maps the chapter list layout onto typed fields for a FrameLayout, a RecyclerView and the
 * included title bar. inflate builds the tree from R.layout.activity_chapter_list and passes it to
 * bind. bind finds the three views by id, binds the included title and builds the instance,
 * throwing when any of them is absent.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerViewLeft,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerViewLeft = recyclerViewLeft;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Checks run frameLayout, recyclerView_left, then titleContent, so a layout missing all three
    // reports frameLayout.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChapterListBinding((LinearLayout) rootView, frameLayout, recyclerViewLeft,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
