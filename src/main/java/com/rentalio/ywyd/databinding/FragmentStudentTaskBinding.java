/*
 * Wraps the task fragment layout's list and details label in typed final fields. inflate builds a
 * new view tree and passes its root to bind, which looks up both views and builds the binding only
 * when both exist. getRoot returns the LinearLayout root that the fragment shows.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * Binds the views of fragment_student_task.
 * The root must be a LinearLayout, or bind throws ClassCastException.
 */
public final class FragmentStudentTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a RecyclerView so the caller can set its adapter and layout manager directly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDetails;

  /**
   * Private; bind calls it only after both lookups have succeeded.
   */
  private FragmentStudentTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params are taken from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_student_task, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // recyclerView is checked first; if it is missing, id stays R.id.recyclerView and tv_details
      // is never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentStudentTaskBinding((LinearLayout) rootView, recyclerView, tvDetails);
    }
    // Reports the first missing view by its qualified resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
