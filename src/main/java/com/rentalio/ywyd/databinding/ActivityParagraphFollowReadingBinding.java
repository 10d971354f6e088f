/*
 * Binds the views of the activity_paragraph_follow_reading layout to typed final fields for direct
 * use by callers. Both inflate methods inflate that layout and pass the root to bind, and bind can
 * also be called on a root inflated elsewhere. bind checks nineteen views one after another. The
 * first one not found ends the checks with an exception naming its resource, and only when all are
 * present does it build the instance. The layout's root has to be a LinearLayout, since bind casts
 * it before calling the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityParagraphFollowReadingBinding implements ViewBinding {
  /**
   * The layout's root view, not exposed as a public field and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHear;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSlidMore;

  @NonNull
  public final ImageView ivToReplay;

  @NonNull
  public final LinearLayout llHear;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llToReplay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHear;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToReplay;

  /**
   * Only bind calls this, after confirming each of the nineteen views exists, so no field is ever
   * null.
   */
  private ActivityParagraphFollowReadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHear, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSlidMore, @NonNull ImageView ivToReplay,
      @NonNull LinearLayout llHear, @NonNull LinearLayout llMicrophone,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llToReplay,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvComplete, @NonNull TextView tvHear, @NonNull TextView tvMicrophone,
      @NonNull TextView tvPlay, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvToReplay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHear = ivHear;
    this.ivMicrophone = ivMicrophone;
    this.ivPlay = ivPlay;
    this.ivSlidMore = ivSlidMore;
    this.ivToReplay = ivToReplay;
    this.llHear = llHear;
    this.llMicrophone = llMicrophone;
    this.llPlay = llPlay;
    this.llToReplay = llToReplay;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvComplete = tvComplete;
    this.tvHear = tvHear;
    this.tvMicrophone = tvMicrophone;
    this.tvPlay = tvPlay;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvToReplay = tvToReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the root that bind was given, so it is the view to place on screen or into a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityParagraphFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the root without parent layout params
    // and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParagraphFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only shapes the root's layout params
    // here, and the explicit addView below does the attach when requested.
    View root = inflater.inflate(R.layout.activity_paragraph_follow_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after the optional addView, so a missing view throws while the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParagraphFollowReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block. Falling out through a break is the only
    // way to reach the throw after it, and the one successful path ends in the return inside.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hear;
      ImageView ivHear = rootView.findViewById(id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = rootView.findViewById(id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_slid_more;
      ImageView ivSlidMore = rootView.findViewById(id);
      if (ivSlidMore == null) {
        break missingId;
      }

      id = R.id.iv_to_replay;
      ImageView ivToReplay = rootView.findViewById(id);
      if (ivToReplay == null) {
        break missingId;
      }

      id = R.id.ll_hear;
      LinearLayout llHear = rootView.findViewById(id);
      if (llHear == null) {
        break missingId;
      }

      id = R.id.ll_microphone;
      LinearLayout llMicrophone = rootView.findViewById(id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_to_replay;
      LinearLayout llToReplay = rootView.findViewById(id);
      if (llToReplay == null) {
        break missingId;
      }

      // This id uses the same name as the matching id in the paragraph layout's binding, and each
      // binding resolves it only under its own root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_hear;
      TextView tvHear = rootView.findViewById(id);
      if (tvHear == null) {
        break missingId;
      }

      id = R.id.tv_microphone;
      TextView tvMicrophone = rootView.findViewById(id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_replay;
      TextView tvToReplay = rootView.findViewById(id);
      if (tvToReplay == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException when the root is some other view
      // type.
      return new ActivityParagraphFollowReadingBinding((LinearLayout) rootView, ivBack, ivHear,
          ivMicrophone, ivPlay, ivSlidMore, ivToReplay, llHear, llMicrophone, llPlay, llToReplay,
          recyclerView, rlTitle, tvComplete, tvHear, tvMicrophone, tvPlay, tvSubmit, tvTitle,
          tvToReplay);
    }
    // Because id is overwritten before each lookup, it still holds the failing one when the break
    // lands here. If iv_play and tv_submit were both absent, the message would name iv_play only,
    // as checking stops there.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never see a half-filled binding, since the only outcomes are a full instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
