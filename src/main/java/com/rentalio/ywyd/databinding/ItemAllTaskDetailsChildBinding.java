/*
 * Binds the item_all_task_details_child layout: a CornerAllImageView cover, a LinearLayout for the
 * not-started state, and book name, state and type texts under a root RelativeLayout. inflate
 * builds the layout and calls bind, which looks up each view in field order inside a labeled
 * block. The first null lookup breaks out with its ID and a single shared throw reports it, while
 * success returns the binding from inside the block.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemAllTaskDetailsChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CornerAllImageView is a view class from the app's core.view package. bind casts the iv_cover
   * view to it, so the layout must declare that type under this ID.
   */
  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llNotStart;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  private ItemAllTaskDetailsChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llNotStart,
      @NonNull TextView tvBookName, @NonNull TextView tvState, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llNotStart = llNotStart;
    this.tvBookName = tvBookName;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTaskDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTaskDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_all_task_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTaskDetailsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CornerAllImageView ivCover = (CornerAllImageView) rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      // Checked after the cover, so if both are missing, the cover's ID is the one reported.
      LinearLayout llNotStart = (LinearLayout) rootView.findViewById(R.id.ll_not_start);
      if (llNotStart == null) {
        id = R.id.ll_not_start;
        break missingId;
      }

      TextView tvBookName = (TextView) rootView.findViewById(R.id.tv_book_name);
      if (tvBookName == null) {
        id = R.id.tv_book_name;
        break missingId;
      }

      TextView tvState = (TextView) rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        id = R.id.tv_state;
        break missingId;
      }

      TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      return new ItemAllTaskDetailsChildBinding((RelativeLayout) rootView, ivCover, llNotStart,
          tvBookName, tvState, tvType);
    }
    // Example: if every view is present except tv_type, id is left as R.id.tv_type and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
