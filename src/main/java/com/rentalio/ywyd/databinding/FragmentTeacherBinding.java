/*
 * Holds typed references to the fragment_teacher layout's views: a LinearLayout state area and an
 * included layout wrapped in its own IncludeRvHasRefreshBinding. The inflate overloads build the
 * layout without attaching it, add it to the parent if asked, then pass the root to bind. bind
 * looks up each required child by id and throws NullPointerException naming the first id it cannot
 * find.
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

/**
 * Binds the views of fragment_teacher.
 * The root must be a LinearLayout, or bind throws ClassCastException.
 */
public final class FragmentTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llState;

  /**
   * The included layout's child views are reached through this nested binding object rather than
   * through fields of this class.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentTeacherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llState,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh) {
    this.rootView = rootView;
    this.llState = llState;
    this.recyclerRefresh = recyclerRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException;
      // the one-argument inflate passes false, so it skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in order, ll_state first and then recycler_refresh, so if both are missing
      // the error names ll_state.
      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // Binding the included view is handed to its own class; anything that call throws passes
      // through unchanged instead of reaching the message below.
      IncludeRvHasRefreshBinding binding_recyclerRefresh =
          IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      return new FragmentTeacherBinding((LinearLayout) rootView, llState, binding_recyclerRefresh);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
