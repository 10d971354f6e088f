/*
 * Wraps the item_study_task_details layout: a LinearLayout root with a rounded cover image, an
 * inner LinearLayout and five text views. Both inflate overloads feed bind, which is the only path
 * to the private constructor. Every field is therefore set only when all seven lookups succeed. On
 * the first failed lookup, bind throws a NullPointerException whose message carries that id's
 * resource name. Holders can also be built from an existing view tree by calling bind directly.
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

public final class ItemStudyTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView tvCType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private, so no holder exists with a null field.
   */
  private ItemStudyTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llOperation,
      @NonNull TextView tvCType, @NonNull TextView tvName, @NonNull TextView tvOperation,
      @NonNull TextView tvState, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llOperation = llOperation;
    this.tvCType = tvCType;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvState = tvState;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters but is not attached here. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_study_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order, starting with iv_cover and ending with tv_task_name. A miss
    // exits the block at once, leaving id set to the failed lookup.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = (CornerAllImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = (LinearLayout) rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      // The layout id tv_cType is bound to the field tvCType; a rename on either side must keep
      // the two in step.
      id = R.id.tv_cType;
      TextView tvCType = (TextView) rootView.findViewById(id);
      if (tvCType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = (TextView) rootView.findViewById(id);
      if (tvOperation == null) {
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

      // Casting to LinearLayout throws ClassCastException if the root passed in is of another view
      // type.
      return new ItemStudyTaskDetailsBinding((LinearLayout) rootView, ivCover, llOperation, tvCType,
          tvName, tvOperation, tvState, tvTaskName);
    }
    // For example, if only tv_state were absent, the five earlier lookups would pass and the
    // message would end with tv_state's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
