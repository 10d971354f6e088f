/*
 * Wraps the four required views of the video works-details layout, with the included title bar
 * held as a nested binding. inflate builds a new view tree and passes its root to bind, which
 * checks each view in turn and constructs the binding only when all are present. getRoot returns
 * the LinearLayout root for display.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;
import com.rentalio.ywyd.core.view.MyJzvdStd;

/**
 * Binds the views of activity_student_study_works_details_video.
 * The root must be a LinearLayout, or bind throws ClassCastException.
 */
public final class ActivityStudentStudyWorksDetailsVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final MyJzvdStd jzVideo;

  /**
   * A nested binding, not a View; the title bar's children are reached through it.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that only bind creates instances, after checking every view.
   */
  private ActivityStudentStudyWorksDetailsVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull MyJzvdStd jzVideo,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.jzVideo = jzVideo;
    this.titleContent = titleContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsVideoBinding inflate(@NonNull LayoutInflater
      inflater) {
    // No parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsVideoBinding inflate(@NonNull LayoutInflater
      inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.activity_student_study_works_details_video, parent,
        false);
    // A true flag needs a non-null parent; with null, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order. For example, if jz_video is absent, id is left as R.id.jz_video
      // and tv_name is never checked.
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.jz_video;
      MyJzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The include is passed as a plain View to its own binding's bind, which checks the
      // include's children separately.
      IncludeLeftTitleWhiteBinding binding_titleContent =
          IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has any other type.
      return new ActivityStudentStudyWorksDetailsVideoBinding((LinearLayout) rootView, ivHead,
          jzVideo, binding_titleContent, tvName);
    }
    // Converts the int id into its qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
