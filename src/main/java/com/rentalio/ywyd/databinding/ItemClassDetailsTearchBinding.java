/*
 * Maps the item_class_details_tearch layout onto a root LinearLayout and eight child views: a
 * CircleImageView, two LinearLayouts and five TextViews. A caller gets an instance from inflate,
 * which inflates and forwards to bind, or from bind on a tree it already has. bind checks the IDs
 * one after another and builds the object only once all are found, so the public fields are final
 * and never null.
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
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ItemClassDetailsTearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvMainTeacher;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvState;

  private ItemClassDetailsTearchBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llSetting2,
      @NonNull LinearLayout llState, @NonNull TextView tvMainTeacher, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRanking, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llSetting2 = llSetting2;
    this.llState = llState;
    this.tvMainTeacher = tvMainTeacher;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRanking = tvRanking;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDetailsTearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDetailsTearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_details_tearch, parent, false);
    // parent can be null only when attachToParent is false; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDetailsTearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, iv_head first and tv_state last; if only tv_main_teacher is
    // absent, the first three lookups succeed and the break leaves id at R.id.tv_main_teacher.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_setting2;
      LinearLayout llSetting2 = rootView.findViewById(id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_main_teacher;
      TextView tvMainTeacher = rootView.findViewById(id);
      if (tvMainTeacher == null) {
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

      // Argument order must match the constructor's parameter list: five are TextViews, so
      // swapping two would still compile yet put views in the wrong fields.
      return new ItemClassDetailsTearchBinding((LinearLayout) rootView, ivHead, llSetting2, llState,
          tvMainTeacher, tvName, tvPhone, tvRanking, tvState);
    }
    // Runs only after a break; id then holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
