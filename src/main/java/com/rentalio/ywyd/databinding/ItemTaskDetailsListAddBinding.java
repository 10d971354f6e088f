/*
 * Gives typed access to the item_task_details_list_add layout: a LinearLayout root holding one
 * CornerAllImageView, one LinearLayout, one RelativeLayout and six TextViews. Both inflate
 * overloads go through bind. bind resolves all nine children in a fixed order and builds the
 * binding only when each one is found. If a child is missing, bind stops at the first one and
 * throws with that child's resource name.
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

public final class ItemTaskDetailsListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCoverUrl;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEveryDayCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private. bind is the only caller, and it passes only views it has already checked for null.
   */
  private ItemTaskDetailsListAddBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCoverUrl, @NonNull LinearLayout llDuration,
      @NonNull RelativeLayout rlState, @NonNull TextView tvCount, @NonNull TextView tvDelete,
      @NonNull TextView tvDuration, @NonNull TextView tvEdit, @NonNull TextView tvEveryDayCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCoverUrl = ivCoverUrl;
    this.llDuration = llDuration;
    this.rlState = rlState;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvEdit = tvEdit;
    this.tvEveryDayCount = tvEveryDayCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsListAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailsListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it only decides whether addView runs below.
    // A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_task_details_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsListAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order, and id is overwritten before each one. After a break, id always
    // holds the view that was not found.
    missingId: {
      id = R.id.iv_cover_url;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      CornerAllImageView ivCoverUrl = rootView.findViewById(id);
      if (ivCoverUrl == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = rootView.findViewById(id);
      if (llDuration == null) {
        break missingId;
      }

      // This child is a RelativeLayout; any other class under rl_state fails the cast.
      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // If every view up to this one exists but tv_every_day_count does not, the break here makes
      // the message name tv_every_day_count.
      id = R.id.tv_every_day_count;
      TextView tvEveryDayCount = rootView.findViewById(id);
      if (tvEveryDayCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all nine lookups are non-null. The layout root must be a LinearLayout
      // for this cast.
      return new ItemTaskDetailsListAddBinding((LinearLayout) rootView, ivCoverUrl, llDuration,
          rlState, tvCount, tvDelete, tvDuration, tvEdit, tvEveryDayCount, tvName);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is then added to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
