/*
 * Binds the class-details task screen: a LinearLayout root with a frame, five text views and one
 * included title layout that is wrapped in its own IncludeLeftTitleWhiteBinding. bind walks the
 * ids in declaration order, building the nested title binding as soon as its view is found, and
 * either returns the full set or throws naming the first id that returned null.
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

public final class ActivityStudentClassDetailsTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Nested binding over the included title layout; its views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvClassDetails;

  @NonNull
  public final TextView tvMyTask;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  private ActivityStudentClassDetailsTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IncludeLeftTitleWhiteBinding titleContent,
      @NonNull TextView tvClassDetails, @NonNull TextView tvMyTask, @NonNull TextView tvTaskName,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleContent = titleContent;
    this.tvClassDetails = tvClassDetails;
    this.tvMyTask = tvMyTask;
    this.tvTaskName = tvTaskName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClassDetailsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentClassDetailsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attachment is deferred to the
    // addView call below, which runs only when attachToParent is true and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_student_class_details_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClassDetailsTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // Looked up as a plain View and handed to IncludeLeftTitleWhiteBinding.bind, which builds
      // the nested binding from it.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_class_details;
      TextView tvClassDetails = rootView.findViewById(id);
      if (tvClassDetails == null) {
        break missingId;
      }

      id = R.id.tv_my_task;
      TextView tvMyTask = rootView.findViewById(id);
      if (tvMyTask == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // tv_time is the last check; reaching the return below means every required id resolved.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityStudentClassDetailsTaskBinding((LinearLayout) rootView, frameLayout,
          binding_titleContent, tvClassDetails, tvMyTask, tvTaskName, tvTeacherName, tvTime);
    }
    // Only reached through a break, with id still set to the lookup that failed; for example a
    // missing tv_task_name yields a message ending in its resource name, id/tv_task_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
