/*
 * Wraps the activity_works_details_paragraph layout and exposes its child views as typed final
 * fields, including a RecyclerView where the graphic screen's binding has a ViewPager. Callers
 * either inflate through one of the two inflate methods, both of which finish in bind, or pass an
 * existing root to bind. bind resolves the ids one after another and refuses to build a binding if
 * any of them is absent, throwing a NullPointerException that carries the first absent id's
 * resource name. A returned binding therefore holds a non-null reference for every field.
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

public final class ActivityWorksDetailsParagraphBinding implements ViewBinding {
  /**
   * Holds the root that was checked and cast in bind. getRoot returns exactly this object.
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
  public final ImageView ivSlidMore;

  @NonNull
  public final ImageView ivTape;

  @NonNull
  public final LinearLayout llFundamentalTone;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llTape;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlListenComment;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvFlowerNum;

  @NonNull
  public final TextView tvListenComment;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTextComment;

  /**
   * Only bind calls this constructor, and only after each view reference has been confirmed
   * non-null. It just stores them.
   */
  private ActivityWorksDetailsParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFundamentalTone,
      @NonNull ImageView ivHasComment, @NonNull ImageView ivSlidMore, @NonNull ImageView ivTape,
      @NonNull LinearLayout llFundamentalTone, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llTape, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlListenComment, @NonNull TextView tvBookName,
      @NonNull TextView tvChapterName, @NonNull TextView tvCommentScore,
      @NonNull TextView tvFlowerNum, @NonNull TextView tvListenComment,
      @NonNull TextView tvTeacherScore, @NonNull TextView tvTextComment) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFundamentalTone = ivFundamentalTone;
    this.ivHasComment = ivHasComment;
    this.ivSlidMore = ivSlidMore;
    this.ivTape = ivTape;
    this.llFundamentalTone = llFundamentalTone;
    this.llMenu = llMenu;
    this.llTape = llTape;
    this.recyclerView = recyclerView;
    this.rlListenComment = rlListenComment;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvCommentScore = tvCommentScore;
    this.tvFlowerNum = tvFlowerNum;
    this.tvListenComment = tvListenComment;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTextComment = tvTextComment;
  }

  /**
   * Returns the root as a LinearLayout rather than the plain View that the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is created without container layout
   * params and is not in any hierarchy yet.
   */
  @NonNull
  public static ActivityWorksDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView keeps inflation and attaching as
   * separate steps. The parent, when given, shapes the root's layout params either way.
   * attachToParent set to true with a null parent throws at addView before any binding is
   * attempted.
   */
  @NonNull
  public static ActivityWorksDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_works_details_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are tried in the order listed, and the root must be a LinearLayout for the final cast
   * to succeed. findViewById searches the root and all its descendants, so views nested at any
   * depth are found.
   */
  @NonNull
  public static ActivityWorksDetailsParagraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Jumping out of this labelled block bypasses the return, so control only reaches the throw
    // when a lookup came back null. id is assigned before each lookup, so at that point it names
    // the view that was not found. If recyclerView is missing, the message names recyclerView,
    // even though the eight earlier views were already found.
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

      id = R.id.iv_slid_more;
      ImageView ivSlidMore = rootView.findViewById(id);
      if (ivSlidMore == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_listen_comment;
      RelativeLayout rlListenComment = rootView.findViewById(id);
      if (rlListenComment == null) {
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

      return new ActivityWorksDetailsParagraphBinding((LinearLayout) rootView, ivBack,
          ivFundamentalTone, ivHasComment, ivSlidMore, ivTape, llFundamentalTone, llMenu, llTape,
          recyclerView, rlListenComment, tvBookName, tvChapterName, tvCommentScore, tvFlowerNum,
          tvListenComment, tvTeacherScore, tvTextComment);
    }
    // Converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
