/*
 * Binds the item_student_class_task_class_details layout to an object that holds its root
 * LinearLayout, a CircleImageView and four TextViews. inflate creates the tree, and bind finds
 * each child by ID, throwing on the first one absent. Since bind alone calls the private
 * constructor, a returned binding never has a null field.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ItemStudentClassTaskClassDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed as LinearLayout because bind casts
   * the incoming view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvIsMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRanking;

  private ItemStudentClassTaskClassDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvIsMe, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvIsMe = tvIsMe;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentClassTaskClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout params that the layout itself declares and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentClassTaskClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but always attaches manually afterwards. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_student_class_task_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentClassTaskClassDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The five IDs are tried in order. If iv_head and tv_isMe resolve but tv_name does not, the
    // break leaves id at R.id.tv_name, and the thrown message reports that ID.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The ID is spelled tv_isMe, with a capital M. Its lookup fails unless the layout uses
      // exactly that spelling.
      id = R.id.tv_isMe;
      TextView tvIsMe = rootView.findViewById(id);
      if (tvIsMe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root view is of another class.
      return new ItemStudentClassTaskClassDetailsBinding((LinearLayout) rootView, ivHead, tvIsMe,
          tvName, tvNum, tvRanking);
    }
    // Resolves the failing int ID to its package:id/entry name so that the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
