/*
 * Binds the item_class_management layout, whose root is a RelativeLayout, to one ImageView and
 * three TextViews. inflate builds the tree and passes it to bind. bind looks each child up by ID,
 * throws if any is absent, and otherwise stores the root and children in final fields that callers
 * read directly.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ItemClassManagementBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match this layout's root, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTotal;

  private ItemClassManagementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvClass, @NonNull TextView tvTeacher, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvClass = tvClass;
    this.tvTeacher = tvTeacher;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that container without
    // adding it; the check below adds it when asked.
    View root = inflater.inflate(R.layout.item_class_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassManagementBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; calling bind on a tree with another root type
      // fails with a ClassCastException.
      return new ItemClassManagementBinding((RelativeLayout) rootView, ivPic, tvClass, tvTeacher,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
