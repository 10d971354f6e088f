/*
 * Holds the views of the popup_student_state layout: a LinearLayout root with an arrow image and
 * four text views. The inflate overloads pass the inflated root to bind, which looks up iv_arrow,
 * tv_all, tv_syz, tv_wkt and tv_ygq in that order and throws NullPointerException naming the first
 * one absent; only when all five exist is a binding built, so none of its fields is null.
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

import com.rentalio.ywyd.R;

public final class PopupStudentStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSyz;

  @NonNull
  public final TextView tvWkt;

  @NonNull
  public final TextView tvYgq;

  private PopupStudentStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAll, @NonNull TextView tvSyz, @NonNull TextView tvWkt,
      @NonNull TextView tvYgq) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAll = tvAll;
    this.tvSyz = tvSyz;
    this.tvWkt = tvWkt;
    this.tvYgq = tvYgq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStudentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStudentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and parent only sets its layout
    // params; addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_student_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStudentStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The block exits at the first miss, so with tv_wkt and tv_ygq both absent the message names
      // tv_wkt, after the first three lookups have succeeded.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_syz;
      TextView tvSyz = rootView.findViewById(id);
      if (tvSyz == null) {
        break missingId;
      }

      id = R.id.tv_wkt;
      TextView tvWkt = rootView.findViewById(id);
      if (tvWkt == null) {
        break missingId;
      }

      id = R.id.tv_ygq;
      TextView tvYgq = rootView.findViewById(id);
      if (tvYgq == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new PopupStudentStateBinding((LinearLayout) rootView, ivArrow, tvAll, tvSyz, tvWkt,
          tvYgq);
    }
    // Converts the failing int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
