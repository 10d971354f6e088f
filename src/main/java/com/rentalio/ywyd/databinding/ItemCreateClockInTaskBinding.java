/*
 * Gives typed access to the views of the clock-in task item layout: the close icon, the cover
 * image and the resource name text. Both inflate overloads end in bind, which looks up each
 * required child by id inside the root. It builds the holder only if all three are found;
 * otherwise it throws an exception that names the first missing id. Each instance holds the root
 * and its three views, so it stays tied to that one inflated item.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemCreateClockInTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final TextView tvResourceName;

  /**
   * Private, so instances come only from bind, where every argument has already been checked as
   * non-null.
   */
  private ItemCreateClockInTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull CornerAllImageView ivCover, @NonNull TextView tvResourceName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvResourceName = tvResourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateClockInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateClockInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params that fit
    // the parent without adding the view yet. Adding happens only in the next step, and only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.item_create_clock_in_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateClockInTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_resource_name;
      TextView tvResourceName = rootView.findViewById(id);
      if (tvResourceName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemCreateClockInTaskBinding((LinearLayout) rootView, ivClose, ivCover,
          tvResourceName);
    }
    // Converts the id left by the step that failed into its resource name. For example, a missing
    // close icon reports the name of R.id.iv_close, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
