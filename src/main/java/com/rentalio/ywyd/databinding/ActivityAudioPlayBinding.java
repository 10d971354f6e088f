/*
 * Maps the audio playback layout onto typed fields for its image views, seek bar, progress
 * container, text views and included title bar. Both inflate overloads build the tree from
 * R.layout.activity_audio_play and hand its root to bind. bind looks up each required view by id,
 * wraps the included title in its own binding and calls the private constructor. Code that already
 * holds the tree can call bind directly. Either way, a missing view ends in an exception instead
 * of a partly filled binding.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

/**
 * Instances come only from bind through the private constructor, so each field holds a view whose
 * lookup succeeded.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * Held as the included layout's own binding, which gives access to that layout's views rather
   * than to its bare root.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvProgressCurrent;

  @NonNull
  public final TextView tvProgressTotal;

  private ActivityAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivCover,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivPre,
      @NonNull RelativeLayout rlProgress, @NonNull SeekBar sbProgress,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvList,
      @NonNull TextView tvProgressCurrent, @NonNull TextView tvProgressTotal) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.rlProgress = rlProgress;
    this.sbProgress = sbProgress;
    this.titleContent = titleContent;
    this.tvList = tvList;
    this.tvProgressCurrent = tvProgressCurrent;
    this.tvProgressTotal = tvProgressTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and only the first missing id is reported, even when several
    // views are absent.
    missingId: {
      id = R.id.iv_cover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the included layout's bind surfaces
      // ahead of a missing tv_list.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_progress_current;
      TextView tvProgressCurrent = rootView.findViewById(id);
      if (tvProgressCurrent == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = rootView.findViewById(id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type fails with ClassCastException,
      // not with the missing-view message.
      return new ActivityAudioPlayBinding((LinearLayout) rootView, ivCover, ivNext, ivPlay, ivPre,
          rlProgress, sbProgress, binding_titleContent, tvList, tvProgressCurrent,
          tvProgressTotal);
    }
    // The id is turned into its full resource name, e.g. "Missing required view with ID:
    // com.rentalio.ywyd:id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed view's id here, because each id is assigned just before its own
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
