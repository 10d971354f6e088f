/*
 * Binds the fragment_student_info_achievement layout. inflate builds the tree, and bind looks up
 * the includeRecyclerView include, wraps it in an IncludeRvNoRefreshBinding and stores it with the
 * LinearLayout root. A missing include throws a NullPointerException naming the id, so no holder
 * is ever created with a null field.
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

public final class FragmentStudentInfoAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRvNoRefreshBinding includeRecyclerView;

  private FragmentStudentInfoAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvNoRefreshBinding includeRecyclerView) {
    this.rootView = rootView;
    this.includeRecyclerView = includeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentInfoAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfoAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_info_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfoAchievementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.includeRecyclerView;
      // Kept as a plain View; its typed views come only from the nested bind call below.
      View includeRecyclerView = rootView.findViewById(R.id.includeRecyclerView);
      if (includeRecyclerView == null) {
        break missingId;
      }
      IncludeRvNoRefreshBinding binding_includeRecyclerView = IncludeRvNoRefreshBinding.bind(includeRecyclerView);

      // rootView is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new FragmentStudentInfoAchievementBinding((LinearLayout) rootView,
          binding_includeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
