/*
 * Binds activity_student_shift, which has the same shape as the my-work screen, except the title
 * bar is included under the id title and exposed as the field title. inflate creates the tree, and
 * bind resolves both includes and wraps each one in its nested binding.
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

public final class ActivityStudentShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  /**
   * Found by R.id.title, not titleContent as in the sibling screens, so the include in this layout
   * must use that id.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding title;

  private ActivityStudentShiftBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh, @NonNull IncludeLeftTitleWhiteBinding title) {
    this.rootView = rootView;
    this.recyclerRefresh = recyclerRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches the view only when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ActivityStudentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentShiftBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      // Checked after recycler_refresh and its nested bind, so a fault in the list include is
      // reported first.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_title = IncludeLeftTitleWhiteBinding.bind(title);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStudentShiftBinding((LinearLayout) rootView, binding_recyclerRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
