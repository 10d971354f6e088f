/*
 * Wraps the item_student_task_details layout, whose LinearLayout root contains a rounded cover
 * image and six text views. Both inflate overloads end in bind, the only code that calls the
 * private constructor, so a returned holder always has every field filled. Lookups run in a fixed
 * order and stop at the first miss, which becomes a NullPointerException naming that id. The
 * no-parent overload inflates without layout parameters from any container, so the root's own
 * layout width and height settings are not applied until it is added somewhere.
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
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemStudentTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOperation2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after all seven lookups succeeded.
   */
  private ItemStudentTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull TextView tvBookName,
      @NonNull TextView tvOperation, @NonNull TextView tvOperation2, @NonNull TextView tvState,
      @NonNull TextView tvTaskName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvOperation = tvOperation;
    this.tvOperation2 = tvOperation2;
    this.tvState = tvState;
    this.tvTaskName = tvTaskName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build layout parameters; adding to it happens below, and
    // only on request, so a null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.item_student_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Seven children are checked in field order; if tv_operation is absent, tv_operation2 and
    // later ids are never searched, and the error reports tv_operation.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = (CornerAllImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = (TextView) rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_operation2;
      TextView tvOperation2 = (TextView) rootView.findViewById(id);
      if (tvOperation2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child id was found.
      return new ItemStudentTaskDetailsBinding((LinearLayout) rootView, ivCover, tvBookName,
          tvOperation, tvOperation2, tvState, tvTaskName, tvType);
    }
    // getResourceName turns the integer id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
