/*
 * Holds direct references to the views of the item_answer_details_number layout: a RelativeLayout
 * root with a state image, an item container and a number text. Instances come from one of two
 * paths. The inflate overloads build the layout and then hand it to bind, or a caller passes an
 * existing root view straight to bind. bind finds each required child by id and passes them all to
 * the private constructor, so no field is ever null.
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

import com.rentalio.ywyd.R;

public final class ItemAnswerDetailsNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNum;

  private ItemAnswerDetailsNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout llItem, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llItem = llItem;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerDetailsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerDetailsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout params while the
    // view stays detached; attaching is done below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_answer_details_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerDetailsNumberBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break out of this block names the first missing
    // child; the checks run iv_state, ll_item, tv_num.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemAnswerDetailsNumberBinding((RelativeLayout) rootView, ivState, llItem, tvNum);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
