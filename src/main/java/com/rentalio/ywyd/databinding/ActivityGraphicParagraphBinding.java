/*
 * Holds direct references to the views of the activity_graphic_paragraph layout, whose
 * LinearLayout root contains back, play-state and previous/next sheet icons, three read-mode rows
 * with their icons and labels, title, position, count and list labels, and a ViewPager. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up all eighteen
 * children by ID and constructs the object only when every one is found; otherwise it throws,
 * naming the first missing ID. Callers use getRoot as the content view and the public fields to
 * reach children without repeated lookups.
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
import androidx.viewpager.widget.ViewPager;

import com.rentalio.ywyd.R;

public final class ActivityGraphicParagraphBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the private constructor, which only bind calls
   * after its null checks, so no field is null on a constructed instance.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollowRead;

  @NonNull
  public final ImageView ivNextSheet;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivPreviousSheet;

  @NonNull
  public final ImageView ivSilentRead;

  @NonNull
  public final LinearLayout llFollowRead;

  @NonNull
  public final LinearLayout llHear;

  @NonNull
  public final LinearLayout llSilentRead;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvFollowRead;

  @NonNull
  public final TextView tvHear;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvSilentRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityGraphicParagraphBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFollowRead, @NonNull ImageView ivNextSheet,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivPreviousSheet,
      @NonNull ImageView ivSilentRead, @NonNull LinearLayout llFollowRead,
      @NonNull LinearLayout llHear, @NonNull LinearLayout llSilentRead,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAllCount,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvFollowRead,
      @NonNull TextView tvHear, @NonNull TextView tvList, @NonNull TextView tvSilentRead,
      @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFollowRead = ivFollowRead;
    this.ivNextSheet = ivNextSheet;
    this.ivPlayState = ivPlayState;
    this.ivPreviousSheet = ivPreviousSheet;
    this.ivSilentRead = ivSilentRead;
    this.llFollowRead = llFollowRead;
    this.llHear = llHear;
    this.llSilentRead = llSilentRead;
    this.rlTitle = rlTitle;
    this.tvAllCount = tvAllCount;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvFollowRead = tvFollowRead;
    this.tvHear = tvHear;
    this.tvList = tvList;
    this.tvSilentRead = tvSilentRead;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityGraphicParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphicParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attach set to true returns the
    // parent rather than the layout root, and bind needs the root; a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_graphic_paragraph, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same attached result as attaching during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphicParagraphBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves the labeled block, id still holds
    // the ID that failed. For example, if iv_back is found but iv_follow_read is not, id equals
    // R.id.iv_follow_read and the message names that view. Lookups run in this fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // the declared widget type.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow_read;
      ImageView ivFollowRead = rootView.findViewById(id);
      if (ivFollowRead == null) {
        break missingId;
      }

      id = R.id.iv_next_sheet;
      ImageView ivNextSheet = rootView.findViewById(id);
      if (ivNextSheet == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_previous_sheet;
      ImageView ivPreviousSheet = rootView.findViewById(id);
      if (ivPreviousSheet == null) {
        break missingId;
      }

      id = R.id.iv_silent_read;
      ImageView ivSilentRead = rootView.findViewById(id);
      if (ivSilentRead == null) {
        break missingId;
      }

      id = R.id.ll_follow_read;
      LinearLayout llFollowRead = rootView.findViewById(id);
      if (llFollowRead == null) {
        break missingId;
      }

      id = R.id.ll_hear;
      LinearLayout llHear = rootView.findViewById(id);
      if (llHear == null) {
        break missingId;
      }

      id = R.id.ll_silent_read;
      LinearLayout llSilentRead = rootView.findViewById(id);
      if (llSilentRead == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_follow_read;
      TextView tvFollowRead = rootView.findViewById(id);
      if (tvFollowRead == null) {
        break missingId;
      }

      id = R.id.tv_hear;
      TextView tvHear = rootView.findViewById(id);
      if (tvHear == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_silent_read;
      TextView tvSilentRead = rootView.findViewById(id);
      if (tvSilentRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new ActivityGraphicParagraphBinding((LinearLayout) rootView, ivBack, ivFollowRead,
          ivNextSheet, ivPlayState, ivPreviousSheet, ivSilentRead, llFollowRead, llHear,
          llSilentRead, rlTitle, tvAllCount, tvCurrentPosition, tvFollowRead, tvHear, tvList,
          tvSilentRead, tvTitle, viewpager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
