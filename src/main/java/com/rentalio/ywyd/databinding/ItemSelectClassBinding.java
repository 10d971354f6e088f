/*
 * Binds the class selection item layout under a RelativeLayout root: three images (is-in marker,
 * picture and select mark) and texts for class, number and teacher. Both inflate overloads inflate
 * the layout and pass it to bind. bind resolves all six children by id before building the holder.
 * A missing child ends bind with an exception naming that id, so a returned holder has every view
 * set.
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

public final class ItemSelectClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsIn;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private, so a holder exists only after bind has found all six views.
   */
  private ItemSelectClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsIn,
      @NonNull ImageView ivPic, @NonNull ImageView ivSelect, @NonNull TextView tvClass,
      @NonNull TextView tvNum, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.ivIsIn = ivIsIn;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvClass = tvClass;
    this.tvNum = tvNum;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the layout are not applied and the view
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view joins it below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Image lookups come first, then the texts; the first null in that order decides the id
    // reported.
    missingId: {
      id = R.id.iv_is_in;
      // findViewById returns null when no view under rootView carries the id, which triggers the
      // break.
      ImageView ivIsIn = rootView.findViewById(id);
      if (ivIsIn == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      // Requires a RelativeLayout as the layout's root element; any other type raises a
      // ClassCastException.
      return new ItemSelectClassBinding((RelativeLayout) rootView, ivIsIn, ivPic, ivSelect, tvClass,
          tvNum, tvTeacher);
    }
    // Converts id into its resource name so the exception shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
