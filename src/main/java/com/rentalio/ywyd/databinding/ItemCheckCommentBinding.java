/*
 * Binds the item_check_comment layout, a LinearLayout root carrying fifteen required children.
 * These are four TextViews whose names begin with btn, three LinearLayout containers for the Ly,
 * Tl and Yd groups, and eight more TextViews for class name, completion, name, ranking, the Ly
 * number and the three group states. The inflate overloads produce the tree and pass it to bind.
 * bind can also wrap an existing root. bind resolves every child by id in declaration order. It
 * builds the binding only when all fifteen are present, and otherwise it throws, naming the first
 * id that is missing.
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

public final class ItemCheckCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields named btn are typed TextView, so any clickable behaviour comes from the layout or
   * caller, not from a Button type.
   */
  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnLyState;

  @NonNull
  public final TextView btnTlState;

  @NonNull
  public final TextView btnYdState;

  /**
   * Each ll field is the container for one group; the matching btn and tv state texts sit beside
   * them as separate fields.
   */
  @NonNull
  public final LinearLayout llLyState;

  @NonNull
  public final LinearLayout llTlState;

  @NonNull
  public final LinearLayout llYdState;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvLyNum;

  @NonNull
  public final TextView tvLyState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTlState;

  @NonNull
  public final TextView tvYdState;

  /**
   * All sixteen arguments are positional and several share the TextView type, so a swapped
   * argument would compile yet point a field at the wrong view.
   */
  private ItemCheckCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetails,
      @NonNull TextView btnLyState, @NonNull TextView btnTlState, @NonNull TextView btnYdState,
      @NonNull LinearLayout llLyState, @NonNull LinearLayout llTlState,
      @NonNull LinearLayout llYdState, @NonNull TextView tvClassName, @NonNull TextView tvCompletion,
      @NonNull TextView tvLyNum, @NonNull TextView tvLyState, @NonNull TextView tvName,
      @NonNull TextView tvRanking, @NonNull TextView tvTlState, @NonNull TextView tvYdState) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnLyState = btnLyState;
    this.btnTlState = btnTlState;
    this.btnYdState = btnYdState;
    this.llLyState = llLyState;
    this.llTlState = llTlState;
    this.llYdState = llYdState;
    this.tvClassName = tvClassName;
    this.tvCompletion = tvCompletion;
    this.tvLyNum = tvLyNum;
    this.tvLyState = tvLyState;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvTlState = tvTlState;
    this.tvYdState = tvYdState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params; the attach happens
    // next, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_check_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckCommentBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order from btn_details to tv_yd_state; id is reassigned before
    // each, so on break it holds the first missing child's id. For example, if only tv_ranking
    // were absent, the twelve earlier lookups succeed and the message names tv_ranking.
    missingId: {
      id = R.id.btn_details;
      TextView btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_ly_state;
      TextView btnLyState = rootView.findViewById(id);
      if (btnLyState == null) {
        break missingId;
      }

      id = R.id.btn_tl_state;
      TextView btnTlState = rootView.findViewById(id);
      if (btnTlState == null) {
        break missingId;
      }

      id = R.id.btn_yd_state;
      TextView btnYdState = rootView.findViewById(id);
      if (btnYdState == null) {
        break missingId;
      }

      id = R.id.ll_ly_state;
      LinearLayout llLyState = rootView.findViewById(id);
      if (llLyState == null) {
        break missingId;
      }

      id = R.id.ll_tl_state;
      LinearLayout llTlState = rootView.findViewById(id);
      if (llTlState == null) {
        break missingId;
      }

      id = R.id.ll_yd_state;
      LinearLayout llYdState = rootView.findViewById(id);
      if (llYdState == null) {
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

      id = R.id.tv_ly_num;
      TextView tvLyNum = rootView.findViewById(id);
      if (tvLyNum == null) {
        break missingId;
      }

      id = R.id.tv_ly_state;
      TextView tvLyState = rootView.findViewById(id);
      if (tvLyState == null) {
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

      id = R.id.tv_tl_state;
      TextView tvTlState = rootView.findViewById(id);
      if (tvTlState == null) {
        break missingId;
      }

      id = R.id.tv_yd_state;
      TextView tvYdState = rootView.findViewById(id);
      if (tvYdState == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemCheckCommentBinding((LinearLayout) rootView, btnDetails, btnLyState,
          btnTlState, btnYdState, llLyState, llTlState, llYdState, tvClassName, tvCompletion,
          tvLyNum, tvLyState, tvName, tvRanking, tvTlState, tvYdState);
    }
    // Only a break reaches here, so id is always the id of a child that findViewById did not
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
