/*
 * Wraps the item_class_details_rank layout as a root LinearLayout plus five child views, among
 * them a CircleImageView from the app's own view package. The static inflate overloads build the
 * tree and delegate to bind, which finds every child by ID and then constructs the immutable
 * holder. A layout lacking any of the IDs makes bind throw instead of returning.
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

public final class ItemClassDetailsRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRanking;

  private ItemClassDetailsRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llShare, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llShare = llShare;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRanking = tvRanking;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDetailsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDetailsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params suited to that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_class_details_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDetailsRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The result is assigned straight to CircleImageView; if the view under iv_head is another
      // type, the assignment throws a ClassCastException rather than yielding null.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      // All five lookups succeeded at this point, so the constructor receives no nulls.
      return new ItemClassDetailsRankBinding((LinearLayout) rootView, ivHead, llShare, tvName,
          tvNum, tvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
