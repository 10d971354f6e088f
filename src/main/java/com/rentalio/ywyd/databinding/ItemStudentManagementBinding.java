/*
 * Binds the item_student_management layout to an object holding its root LinearLayout and eight
 * required children: a CircleImageView, an ImageView, a nested LinearLayout and five TextViews.
 * The inflate overloads produce the view tree and hand it to bind. bind looks up each child by ID
 * and calls the private constructor only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent ID.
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
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ItemStudentManagementBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as a LinearLayout after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * A plain ImageView rather than one of the custom image classes. The view found under
   * iv_vip_state must be assignable to ImageView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView ivVipState;

  /**
   * A LinearLayout child located by the ll_setting2 ID, distinct in type from the TextView fields.
   */
  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVipTime;

  private ItemStudentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivVipState,
      @NonNull LinearLayout llSetting2, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRanking, @NonNull TextView tvState, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVipState = ivVipState;
    this.llSetting2 = llSetting2;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRanking = tvRanking;
    this.tvState = tvState;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The manual addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Eight lookups in fixed order. If the two image views and ll_setting2 resolve but tv_name
    // does not, id is R.id.tv_name when the block exits, and the four later IDs are not checked.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_state;
      ImageView ivVipState = rootView.findViewById(id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.ll_setting2;
      LinearLayout llSetting2 = rootView.findViewById(id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only after all eight children were found. The cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ItemStudentManagementBinding((LinearLayout) rootView, ivHead, ivVipState,
          llSetting2, tvName, tvPhone, tvRanking, tvState, tvVipTime);
    }
    // Builds the message from the failing ID's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
