/*
 * Holds typed, non-null references to the root LinearLayout and seven child views of the
 * item_check_comment_details layout. Either inflate builds the view tree and passes it to bind, or
 * bind is called on a tree that already exists. bind looks up every view once and only then calls
 * the private constructor, so an instance either has all fields set or is never created.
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

public final class ItemCheckCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final LinearLayout llLyState;

  @NonNull
  public final LinearLayout llYdState;

  @NonNull
  public final TextView tvCType;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  private ItemCheckCommentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnState,
      @NonNull LinearLayout llLyState, @NonNull LinearLayout llYdState, @NonNull TextView tvCType,
      @NonNull TextView tvMaterialName, @NonNull TextView tvNum, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.llLyState = llLyState;
    this.llYdState = llYdState;
    this.tvCType = tvCType;
    this.tvMaterialName = tvMaterialName;
    this.tvNum = tvNum;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater make layout params suited to it; false stops the inflater
    // from attaching, and attaching, when asked, happens just below.
    View root = inflater.inflate(R.layout.item_check_comment_details, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckCommentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed; for
    // example, if btn_state and ll_ly_state are found but ll_yd_state is not, id is
    // R.id.ll_yd_state afterwards.
    missingId: {
      id = R.id.btn_state;
      TextView btnState = rootView.findViewById(id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.ll_ly_state;
      LinearLayout llLyState = rootView.findViewById(id);
      if (llLyState == null) {
        break missingId;
      }

      id = R.id.ll_yd_state;
      LinearLayout llYdState = rootView.findViewById(id);
      if (llYdState == null) {
        break missingId;
      }

      id = R.id.tv_cType;
      TextView tvCType = rootView.findViewById(id);
      if (tvCType == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = rootView.findViewById(id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemCheckCommentDetailsBinding((LinearLayout) rootView, btnState, llLyState,
          llYdState, tvCType, tvMaterialName, tvNum, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
