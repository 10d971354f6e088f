/*
 * Gives typed access to the fragment_class_details_task layout: a FrameLayout and four TextViews
 * under a LinearLayout root. inflate builds the layout and passes the root to bind. bind finds the
 * five views by id in order and hands them to the private constructor. If any id is absent, bind
 * throws a NullPointerException naming the first one not found, so a returned binding always has
 * all fields set.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class FragmentClassDetailsTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvClassroom;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so only bind creates instances, after checking each view for null.
   */
  private FragmentClassDetailsTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvClassroom, @NonNull TextView tvClockIn,
      @NonNull TextView tvMore, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvClassroom = tvClassroom;
    this.tvClockIn = tvClockIn;
    this.tvMore = tvMore;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDetailsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is always passed to the inflater, and addView attaches afterwards when asked; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_details_task, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsTaskBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // The frameLayout and tv_more ids are shared with other layouts, but each lookup searches only
    // under this rootView.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // id changes before each lookup; if tv_classroom is absent, the break leaves id as
      // R.id.tv_classroom, and the later views are never looked up.
      id = R.id.tv_classroom;
      TextView tvClassroom = rootView.findViewById(id);
      if (tvClassroom == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentClassDetailsTaskBinding((LinearLayout) rootView, frameLayout, tvClassroom,
          tvClockIn, tvMore, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name resolved from id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
