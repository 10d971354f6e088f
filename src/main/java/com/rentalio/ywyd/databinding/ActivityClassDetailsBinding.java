/*
 * Maps the class details layout onto typed fields under a RelativeLayout root: a FrameLayout, an
 * ImageView, a CornerAllImageView, two LinearLayouts and seven text views. inflate builds the tree
 * from R.layout.activity_class_details and passes it to bind. bind looks up all twelve views by id
 * in field order and builds the instance. No included layout is bound here, so every field is a
 * plain view.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

/**
 * Only bind creates instances, so all twelve public fields hold views found under the root.
 */
public final class ActivityClassDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  private ActivityClassDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTitle, @NonNull TextView tvClassName, @NonNull TextView tvEdit,
      @NonNull TextView tvMember, @NonNull TextView tvNum, @NonNull TextView tvRanking,
      @NonNull TextView tvTask, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llInfo = llInfo;
    this.llTitle = llTitle;
    this.tvClassName = tvClassName;
    this.tvEdit = tvEdit;
    this.tvMember = tvMember;
    this.tvNum = tvNum;
    this.tvRanking = tvRanking;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches the view and fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Twelve lookups run in field order; the first id not found ends the block, so later missing
    // views go unreported.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // findViewById is generic, so a view with this id that is not a CornerAllImageView throws
      // ClassCastException here instead of breaking out.
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // ll_info and ll_title are found as LinearLayouts; only their presence is checked, not their
      // children.
      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException.
      return new ActivityClassDetailsBinding((RelativeLayout) rootView, frameLayout, ivBack, ivCover,
          llInfo, llTitle, tvClassName, tvEdit, tvMember, tvNum, tvRanking, tvTask, tvTitle);
    }
    // The id becomes its full resource name, e.g. "com.rentalio.ywyd:id/tv_edit", appended to the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
