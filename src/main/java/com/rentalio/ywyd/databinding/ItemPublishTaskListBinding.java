/*
 * Binds the item layout for a task that can be published. It exposes a cover image, publish and
 * settings containers, and remark and title texts under a LinearLayout root. Both inflate
 * overloads end in bind, which resolves all five children by id before constructing the holder. If
 * one is missing, bind throws with its name, so holders never carry null views.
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

public final class ItemPublishTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the five view arguments come from bind's lookups and none is null by then.
   */
  private ItemPublishTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llPublish,
      @NonNull LinearLayout llSetting, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llPublish = llPublish;
    this.llSetting = llSetting;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for the parent means layout params on the root element are dropped and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only uses the parent for layout params; attaching,
    // if wanted, happens next.
    View root = inflater.inflate(R.layout.item_publish_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks go iv_cover, ll_publish, ll_setting, tv_remark, tv_title. id always holds the
    // current lookup, so a break leaves the failing one behind.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      // llPublish and llSetting are LinearLayout containers, so callers get the container views
      // themselves, not their children.
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPublishTaskListBinding((LinearLayout) rootView, ivCover, llPublish, llSetting,
          tvRemark, tvTitle);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
