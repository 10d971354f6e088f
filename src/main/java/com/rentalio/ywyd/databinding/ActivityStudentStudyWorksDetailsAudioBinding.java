/*
 * Binds the audio works details layout. It holds round cover and head images, previous, play and
 * next buttons, and a progress area with a SeekBar and current and total time labels. It also has
 * a name label and an included white title bar. inflate creates the view tree and passes the root
 * to bind. bind checks eleven required views by id in a fixed order and wraps the title include in
 * its own binding. It then returns the finished binding or throws, naming the first missing id.
 * All fields are final, so a binding keeps the same views for its whole life.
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

public final class ActivityStudentStudyWorksDetailsAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so the assignment in bind needs that type; a plain ImageView
   * under iv_cover would fail there with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final CircleImageView ivHead;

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
   * Binding of the included title layout, built from the view found under titleContent.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressCurrent;

  @NonNull
  public final TextView tvProgressTotal;

  private ActivityStudentStudyWorksDetailsAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCover, @NonNull CircleImageView ivHead, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPre, @NonNull RelativeLayout rlProgress,
      @NonNull SeekBar sbProgress, @NonNull IncludeLeftTitleWhiteBinding titleContent,
      @NonNull TextView tvName, @NonNull TextView tvProgressCurrent,
      @NonNull TextView tvProgressTotal) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.rlProgress = rlProgress;
    this.sbProgress = sbProgress;
    this.titleContent = titleContent;
    this.tvName = tvName;
    this.tvProgressCurrent = tvProgressCurrent;
    this.tvProgressTotal = tvProgressTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit the parent
    // without adding it. addView below does the adding only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_student_study_works_details_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: cover, head, next, play, pre, progress area, seek bar, title,
    // name, current time, total time. With iv_play and tv_name both absent, the break happens at
    // iv_play, and only that id is reported.
    missingId: {
      id = R.id.iv_cover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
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
      // Created before tv_name and the time labels are checked, so it is built even when bind then
      // throws for one of them.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // All eleven lookups succeeded; the cast to LinearLayout still throws if the root given to
      // bind is some other view type.
      return new ActivityStudentStudyWorksDetailsAudioBinding((LinearLayout) rootView, ivCover,
          ivHead, ivNext, ivPlay, ivPre, rlProgress, sbProgress, binding_titleContent, tvName,
          tvProgressCurrent, tvProgressTotal);
    }
    // id holds the lookup that failed; getResourceName turns that integer into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
