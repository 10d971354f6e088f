/*
 * Binds activity_student_my_work, whose LinearLayout root holds two included layouts: a
 * refreshable list and a white left-title bar. bind finds the root of each include by id and
 * passes it to the matching nested binding. As a result, every view this screen exposes is reached
 * through one of those two nested objects.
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

public final class ActivityStudentMyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityStudentMyWorkBinding(@NonNull LinearLayout rootView,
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
  public static ActivityStudentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view directly; addView attaches it only when attachToParent is
   * true. A null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ActivityStudentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentMyWorkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // The nested list bind runs before the title lookup, so a view missing inside the list
      // include is reported before a missing titleContent.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The nested title bind throws for any view missing inside the title include.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStudentMyWorkBinding((LinearLayout) rootView, binding_recyclerRefresh,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
