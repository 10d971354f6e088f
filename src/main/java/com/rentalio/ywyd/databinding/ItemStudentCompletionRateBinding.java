/*
 * Binds the item_student_completion_rate layout to an object with its root LinearLayout, a
 * CircleImageView and five TextViews. The inflate overloads produce the view tree and defer to
 * bind, which looks up each child by ID and builds the instance only when every lookup succeeds.
 * Any absent view leads to a NullPointerException naming that view's ID, so callers get either a
 * complete binding or an exception.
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

public final class ItemStudentCompletionRateBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout. getRoot hands it back so that callers can
   * add or return the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  private ItemStudentCompletionRateBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvClassName,
      @NonNull TextView tvCompletion, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvClassName = tvClassName;
    this.tvCompletion = tvCompletion;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCompletionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCompletionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; the addView below does the attaching. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_student_completion_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCompletionRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Six lookups in fixed order. If tv_completion is the first missing view, id is
    // R.id.tv_completion at the break, and the later lookups for tv_more, tv_name and tv_ranking
    // are skipped.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_completion;
      TextView tvCompletion = rootView.findViewById(id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      // Reached only after all six children resolved. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ItemStudentCompletionRateBinding((LinearLayout) rootView, ivHead, tvClassName,
          tvCompletion, tvMore, tvName, tvRanking);
    }
    // The resource name for id, of the form package:id/entry, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
