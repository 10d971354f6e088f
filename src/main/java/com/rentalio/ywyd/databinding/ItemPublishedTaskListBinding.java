/*
 * Binds the item layout for an already published task. It exposes a cover image, a settings
 * container, and class name, more, state, time and title texts. Callers obtain it through inflate
 * or by passing an existing view to bind. bind resolves all seven children by id in a fixed order
 * and throws on the first one absent, naming it. Only after every lookup succeeds does the private
 * constructor store the root and the views, so none of the public fields is ever null.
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

public final class ItemPublishedTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the single caller, after all seven lookups return non-null.
   */
  private ItemPublishedTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llSetting,
      @NonNull TextView tvClassName, @NonNull TextView tvMore, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llSetting = llSetting;
    this.tvClassName = tvClassName;
    this.tvMore = tvMore;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishedTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishedTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false yields layout params that suit it. Adding the view is
    // left to the next step so it happens at most once.
    View root = inflater.inflate(R.layout.item_published_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishedTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If several ids are absent, only the earliest in this sequence is reported; for instance, a
    // layout lacking both tv_more and tv_time names tv_more.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException.
      return new ItemPublishedTaskListBinding((LinearLayout) rootView, ivCover, llSetting,
          tvClassName, tvMore, tvState, tvTime, tvTitle);
    }
    // id still holds the lookup that broke out, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
