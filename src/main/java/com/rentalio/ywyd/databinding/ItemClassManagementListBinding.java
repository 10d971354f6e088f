/*
 * Binds the item_class_management_list layout, a RelativeLayout root with two ImageViews and three
 * TextViews, to final typed fields. Compared with the item_class_management binding it has the
 * extra ivDelete view. inflate inflates and delegates to bind, and bind resolves each ID before
 * creating the object, so a created binding never holds a null view.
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

public final class ItemClassManagementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTotal;

  private ItemClassManagementListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPic, @NonNull TextView tvClass,
      @NonNull TextView tvTeacher, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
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
  public static ItemClassManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the returned root is not attached and gets no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_management_list, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; a null parent with attachToParent true throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassManagementListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The two ImageView lookups come first, iv_delete then iv_pic; if iv_delete is missing, id is
    // R.id.iv_delete at the break and iv_pic is never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // ivDelete precedes ivPic in both the lookups and the constructor; both are ImageViews, so
      // this order is what keeps each field on its own view.
      return new ItemClassManagementListBinding((RelativeLayout) rootView, ivDelete, ivPic, tvClass,
          tvTeacher, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
