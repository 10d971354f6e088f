/*
 * Wraps the activity_works_details_graphic layout so callers reach its child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks each view up by id in a fixed order. The
 * first id that finds nothing stops construction with a NullPointerException naming that id. Only
 * when every lookup succeeds is the private constructor called, and the fields never change after
 * that.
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

public final class ActivityWorksDetailsGraphicBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, typed as a LinearLayout. getRoot hands it out so the
   * whole layout can be placed or shown by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFundamentalTone;

  @NonNull
  public final ImageView ivHasComment;

  @NonNull
  public final ImageView ivTape;

  @NonNull
  public final LinearLayout llFundamentalTone;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llTape;

  @NonNull
  public final RelativeLayout rlListenComment;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvFlowerNum;

  @NonNull
  public final TextView tvListenComment;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTextComment;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Kept private so that instances only come from bind, which has already rejected every null view
   * before getting here.
   */
  private ActivityWorksDetailsGraphicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFundamentalTone, @NonNull ImageView ivHasComment,
      @NonNull ImageView ivTape, @NonNull LinearLayout llFundamentalTone,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llTape,
      @NonNull RelativeLayout rlListenComment, @NonNull TextView tvAllCount,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull TextView tvCommentScore, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvFlowerNum, @NonNull TextView tvListenComment,
      @NonNull TextView tvTeacherScore, @NonNull TextView tvTextComment,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFundamentalTone = ivFundamentalTone;
    this.ivHasComment = ivHasComment;
    this.ivTape = ivTape;
    this.llFundamentalTone = llFundamentalTone;
    this.llMenu = llMenu;
    this.llTape = llTape;
    this.rlListenComment = rlListenComment;
    this.tvAllCount = tvAllCount;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvCommentScore = tvCommentScore;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvFlowerNum = tvFlowerNum;
    this.tvListenComment = tvListenComment;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTextComment = tvTextComment;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityWorksDetailsGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies layout params for the
   * root. The root is then added by hand when attachToParent is true, and in that case parent must
   * be non-null or addView throws. bind runs after the add, so if a view is missing the exception
   * comes with the root already inside the parent.
   */
  @NonNull
  public static ActivityWorksDetailsGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_works_details_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, and findViewById also matches the root
   * itself. The root must be a LinearLayout, because the cast in the return throws
   * ClassCastException otherwise, and that cast only runs after every lookup has passed.
   */
  @NonNull
  public static ActivityWorksDetailsGraphicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below, with
    // id still holding the id that failed. For example, if iv_back resolves but
    // iv_fundamental_tone does not, the message names iv_fundamental_tone and no later id is
    // tried.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fundamental_tone;
      ImageView ivFundamentalTone = rootView.findViewById(id);
      if (ivFundamentalTone == null) {
        break missingId;
      }

      id = R.id.iv_has_comment;
      ImageView ivHasComment = rootView.findViewById(id);
      if (ivHasComment == null) {
        break missingId;
      }

      id = R.id.iv_tape;
      ImageView ivTape = rootView.findViewById(id);
      if (ivTape == null) {
        break missingId;
      }

      id = R.id.ll_fundamental_tone;
      LinearLayout llFundamentalTone = rootView.findViewById(id);
      if (llFundamentalTone == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_tape;
      LinearLayout llTape = rootView.findViewById(id);
      if (llTape == null) {
        break missingId;
      }

      id = R.id.rl_listen_comment;
      RelativeLayout rlListenComment = rootView.findViewById(id);
      if (rlListenComment == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_flower_num;
      TextView tvFlowerNum = rootView.findViewById(id);
      if (tvFlowerNum == null) {
        break missingId;
      }

      id = R.id.tv_listen_comment;
      TextView tvListenComment = rootView.findViewById(id);
      if (tvListenComment == null) {
        break missingId;
      }

      id = R.id.tv_teacher_score;
      TextView tvTeacherScore = rootView.findViewById(id);
      if (tvTeacherScore == null) {
        break missingId;
      }

      id = R.id.tv_text_comment;
      TextView tvTextComment = rootView.findViewById(id);
      if (tvTextComment == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityWorksDetailsGraphicBinding((LinearLayout) rootView, ivBack,
          ivFundamentalTone, ivHasComment, ivTape, llFundamentalTone, llMenu, llTape,
          rlListenComment, tvAllCount, tvBookName, tvChapterName, tvCommentScore,
          tvCurrentPosition, tvFlowerNum, tvListenComment, tvTeacherScore, tvTextComment,
          viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
