/*
 * Wraps the views of the activity_student_study_works_details layout in typed final fields, so
 * callers avoid repeated findViewById lookups. Either inflate overload builds a new view tree and
 * hands its root to bind. bind looks up each required child by id, wraps the included title bar in
 * its own binding, and only then builds the instance. getRoot returns that same LinearLayout root,
 * which is the view the caller sets as content or adds to a parent.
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
import androidx.viewpager.widget.ViewPager;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

/**
 * Binding for activity_student_study_works_details: a student's picture-book work (title bar,
 * student, pages, recording and the review actions) under a LinearLayout root.
 */
public final class ActivityStudentStudyWorksDetailsBinding implements ViewBinding {
  /**
   * Root the binding was built from; it stays private and is reached only through getRoot, typed
   * as the LinearLayout the cast in bind guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivTape;

  @NonNull
  public final LinearLayout llTape;

  /**
   * A nested binding rather than a View, so the title bar's children are reached through this
   * object and not through a lookup on the root.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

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
  public final TextView tvFlower;

  @NonNull
  public final TextView tvFlowerNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTextComment;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so instances come only from bind, after every argument has been checked non-null
   * there; the constructor itself stores the arguments without checking them.
   */
  private ActivityStudentStudyWorksDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivTape, @NonNull LinearLayout llTape,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvAllCount,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull TextView tvCommentScore, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvFlower, @NonNull TextView tvFlowerNum, @NonNull TextView tvName,
      @NonNull TextView tvRedo, @NonNull TextView tvTeacherScore, @NonNull TextView tvTextComment,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTape = ivTape;
    this.llTape = llTape;
    this.titleContent = titleContent;
    this.tvAllCount = tvAllCount;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvCommentScore = tvCommentScore;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvFlower = tvFlower;
    this.tvFlowerNum = tvFlowerNum;
    this.tvName = tvName;
    this.tvRedo = tvRedo;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTextComment = tvTextComment;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // the parent, when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_student_study_works_details, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break; each lookup
    // sets it before searching, so on failure it holds exactly the id that was not found.
    int id;
    missingId: {
      // The sixteen lookups run in this fixed order and stop at the first miss. For example, if
      // iv_head is found but iv_tape is not, id is left as R.id.iv_tape and only that view is
      // reported, even when later ones are missing too.
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_tape;
      ImageView ivTape = rootView.findViewById(id);
      if (ivTape == null) {
        break missingId;
      }

      id = R.id.ll_tape;
      LinearLayout llTape = rootView.findViewById(id);
      if (llTape == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // The include is found as a plain View and passed to its own binding's bind, which checks
      // the include's children separately from this method.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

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

      id = R.id.tv_flower;
      TextView tvFlower = rootView.findViewById(id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_flower_num;
      TextView tvFlowerNum = rootView.findViewById(id);
      if (tvFlowerNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = rootView.findViewById(id);
      if (tvRedo == null) {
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

      // Reached only when every lookup above succeeded. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityStudentStudyWorksDetailsBinding((LinearLayout) rootView, ivHead, ivTape,
          llTape, binding_titleContent, tvAllCount, tvBookName, tvChapterName, tvCommentScore,
          tvCurrentPosition, tvFlower, tvFlowerNum, tvName, tvRedo, tvTeacherScore, tvTextComment,
          viewpager);
    }
    // getResourceName turns the int into the qualified package:type/entry name, so the message
    // names the view's id entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
