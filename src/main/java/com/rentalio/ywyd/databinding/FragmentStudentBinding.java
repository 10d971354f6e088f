/*
 * Wraps the fragment_student layout in typed fields. inflate builds the view tree without
 * attaching it and passes the root to bind. bind finds each required view by id and either builds
 * the holder or throws, naming the first id it could not find. The recycler_refresh include gets
 * its own nested binding.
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

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts rootView for it instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  private FragmentStudentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llState, @NonNull IncludeRvHasRefreshBinding recyclerRefresh) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llState = llState;
    this.recyclerRefresh = recyclerRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment stays a
    // separate step; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(R.id.ll_state);
      if (llState == null) {
        break missingId;
      }

      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(R.id.recycler_refresh);
      if (recyclerRefresh == null) {
        break missingId;
      }
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      return new FragmentStudentBinding((LinearLayout) rootView, llMain, llState,
          binding_recyclerRefresh);
    }
    // id holds the lookup that failed: for example, recycler_refresh when ll_state was found but
    // recycler_refresh was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
