/*
 * Binds the item_add_student layout: two images, a LinearLayout info block, and name and phone
 * texts, all found by ID under a root RelativeLayout. inflate builds the layout and delegates to
 * bind. bind checks each lookup in field order inside a labeled block and, on the first null,
 * breaks out with that ID to a shared NullPointerException.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ItemAddStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind is the only caller, and it passes the views only after every lookup has
   * succeeded.
   */
  private ItemAddStudentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivState, @NonNull LinearLayout llInfo, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivState = ivState;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it happens below, so inflate returns
    // the item root for bind.
    View root = inflater.inflate(R.layout.item_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddStudentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the missing view's ID. Falling through is impossible, because the
    // block ends in a return.
    missingId: {
      ImageView ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      ImageView ivState = (ImageView) rootView.findViewById(R.id.iv_state);
      if (ivState == null) {
        id = R.id.iv_state;
        break missingId;
      }

      LinearLayout llInfo = (LinearLayout) rootView.findViewById(R.id.ll_info);
      if (llInfo == null) {
        id = R.id.ll_info;
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        id = R.id.tv_phone;
        break missingId;
      }

      return new ItemAddStudentBinding((RelativeLayout) rootView, ivPic, ivState, llInfo, tvName,
          tvPhone);
    }
    // Example: with iv_pic and iv_state found but ll_info absent, id is R.id.ll_info and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
