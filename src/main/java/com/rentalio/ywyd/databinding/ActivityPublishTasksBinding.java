/*
 * Binds the views of the activity_publish_tasks layout to typed final fields: two text inputs, a
 * CornerAllImageView, two TextViews and an included title section. Callers obtain an instance from
 * inflate, which inflates the layout and calls bind, or from bind on an existing root. bind checks
 * the views in a fixed order and throws, naming the first one missing. The included title view is
 * wrapped by IncludeLeftTitleWhiteBinding.bind, and that nested binding is stored as titleContent.
 * The root is cast to LinearLayout when the instance is built.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ActivityPublishTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final CornerAllImageView ivCover;

  /**
   * A nested binding for the included title section, reached through this field instead of a view
   * reference.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSavePublish;

  private ActivityPublishTasksBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarks,
      @NonNull EditText etTaskName, @NonNull CornerAllImageView ivCover,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvSave,
      @NonNull TextView tvSavePublish) {
    this.rootView = rootView;
    this.etRemarks = etRemarks;
    this.etTaskName = etTaskName;
    this.ivCover = ivCover;
    this.titleContent = titleContent;
    this.tvSave = tvSave;
    this.tvSavePublish = tvSavePublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent only sets up its layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_publish_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      EditText etTaskName = rootView.findViewById(id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // findViewById's return is cast to CornerAllImageView by this assignment, so a view of
      // another type with this id throws ClassCastException.
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The nested bind runs before tv_save and tv_save_publish are checked, so if either is
      // missing, this nested binding is dropped and the exception names that later id.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_publish;
      TextView tvSavePublish = rootView.findViewById(id);
      if (tvSavePublish == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityPublishTasksBinding((LinearLayout) rootView, etRemarks, etTaskName,
          ivCover, binding_titleContent, tvSave, tvSavePublish);
    }
    // The message names only the first missing id in lookup order. With et_task_name and tv_save
    // both absent, it reports et_task_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
