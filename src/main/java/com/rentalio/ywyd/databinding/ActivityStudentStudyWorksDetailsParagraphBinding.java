/*
 * Wraps the views of the activity_student_study_works_details_paragraph layout in typed final
 * fields. The inflate overloads build a fresh view tree and pass its root to bind. bind looks up
 * each required view in a fixed order, wraps the included title bar in its own binding, and
 * constructs the instance only when every view exists. getRoot returns that LinearLayout root for
 * the caller to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

/**
 * Binding for activity_student_study_works_details_paragraph: a student's paragraph work (title
 * bar, student, sentences, recording and the review actions) under a LinearLayout root.
 */
public final class ActivityStudentStudyWorksDetailsParagraphBinding implements ViewBinding {
  /**
   * Kept private; exposed only through getRoot, with the LinearLayout type that the cast in bind
   * enforces.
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
   * Exposed as a RecyclerView so the caller can attach an adapter and layout manager directly,
   * with no further lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the title bar's own binding, so its children are read from that object rather than
   * looked up again on the root.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommentScore;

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

  /**
   * Only bind calls this private constructor, once all fourteen lookups have returned non-null
   * views.
   */
  private ActivityStudentStudyWorksDetailsParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivTape, @NonNull LinearLayout llTape,
      @NonNull RecyclerView recyclerView, @NonNull IncludeLeftTitleWhiteBinding titleContent,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterName,
      @NonNull TextView tvCommentScore, @NonNull TextView tvFlower, @NonNull TextView tvFlowerNum,
      @NonNull TextView tvName, @NonNull TextView tvRedo, @NonNull TextView tvTeacherScore,
      @NonNull TextView tvTextComment) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTape = ivTape;
    this.llTape = llTape;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvCommentScore = tvCommentScore;
    this.tvFlower = tvFlower;
    this.tvFlowerNum = tvFlowerNum;
    this.tvName = tvName;
    this.tvRedo = tvRedo;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTextComment = tvTextComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from one and the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind needs;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_student_study_works_details_paragraph, parent, false);
    // Attaching is done here instead of inside inflate; a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyWorksDetailsParagraphBinding bind(@NonNull View rootView) {
    // Assigned before each search and kept outside the block, so after a break it holds the id of
    // the first view not found.
    int id;
    missingId: {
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

      // Lookups stop at the first miss. For example, if recyclerView is absent, id stays
      // R.id.recyclerView and no later view is checked or reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // The include is fetched as a plain View and handed to its own binding's bind, which checks
      // the include's children itself.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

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

      // Reached only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityStudentStudyWorksDetailsParagraphBinding((LinearLayout) rootView, ivHead,
          ivTape, llTape, recyclerView, binding_titleContent, tvBookName, tvChapterName,
          tvCommentScore, tvFlower, tvFlowerNum, tvName, tvRedo, tvTeacherScore, tvTextComment);
    }
    // The numeric id is turned into its qualified resource name so the message names the missing
    // view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partially filled binding escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
