/*
 * Binds the text comment layout: comment and score edit fields, a back image, a button row, cancel
 * and confirm labels, a score label and a title. inflate builds the tree from the layout resource
 * and hands the root to bind. bind requires eight children by id and returns a binding holding
 * them, or throws a NullPointerException naming the first id not found. The binding has no
 * behaviour of its own; callers attach listeners and read input through its fields.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityStudentStudyTextCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read the entered text through getText.
   */
  @NonNull
  public final EditText edComment;

  @NonNull
  public final EditText edScore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private ActivityStudentStudyTextCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edComment, @NonNull EditText edScore, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBtn, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edComment = edComment;
    this.edScore = edScore;
    this.ivBack = ivBack;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentStudyTextCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the same as the three-argument form called with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentStudyTextCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added to parent in the next step only when
    // attachToParent is true, and that fails at addView if parent is null.
    View root = inflater.inflate(R.layout.activity_student_study_text_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentStudyTextCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ed_comment is checked first and tv_title last. If ed_score and tv_cancel are both missing,
    // id still holds R.id.ed_score at the break, so that is the id named.
    missingId: {
      id = R.id.ed_comment;
      EditText edComment = rootView.findViewById(id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.ed_score;
      EditText edScore = rootView.findViewById(id);
      if (edScore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which is the type getRoot returns.
      return new ActivityStudentStudyTextCommentBinding((LinearLayout) rootView, edComment, edScore,
          ivBack, llBtn, tvCancel, tvConfirm, tvScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
