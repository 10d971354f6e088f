/*
 * Holds references to the views of the activity_main layout: a circular head image, a name label,
 * seven LinearLayout rows, a RecyclerView, and the RelativeLayout root. inflate creates the tree
 * and passes its root to bind, which finds each child by ID and throws, naming the ID, at the
 * first one that is missing. Unlike the other children, the root fills two fields, rootView and
 * mainPage, so getRoot and mainPage return the same view.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CircleImageView, so a plain ImageView under iv_head would fail the cast
   * during lookup.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final LinearLayout llDkrw;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llKtrw;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final LinearLayout llYg;

  /**
   * Refers to the same RelativeLayout as rootView, because bind passes the root itself for this
   * field.
   */
  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller, and it has checked every argument except the root and
   * mainPage, which are the same non-null view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llBj, @NonNull LinearLayout llDkrw, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llKtrw, @NonNull LinearLayout llRight, @NonNull LinearLayout llXy,
      @NonNull LinearLayout llYg, @NonNull RelativeLayout mainPage,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBj = llBj;
    this.llDkrw = llDkrw;
    this.llInfo = llInfo;
    this.llKtrw = llKtrw;
    this.llRight = llRight;
    this.llXy = llXy;
    this.llYg = llYg;
    this.mainPage = mainPage;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the exception path holding the
    // first ID that was not found.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_bj;
      LinearLayout llBj = rootView.findViewById(id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.ll_dkrw;
      LinearLayout llDkrw = rootView.findViewById(id);
      if (llDkrw == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_ktrw;
      LinearLayout llKtrw = rootView.findViewById(id);
      if (llKtrw == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_xy;
      LinearLayout llXy = rootView.findViewById(id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.ll_yg;
      LinearLayout llYg = rootView.findViewById(id);
      if (llYg == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup or null check, and id keeps
      // R.id.ll_yg until the next assignment. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout mainPage = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine looked-up children exist; rootView and mainPage are passed the
      // same object.
      return new ActivityMainBinding((RelativeLayout) rootView, ivHead, llBj, llDkrw, llInfo,
          llKtrw, llRight, llXy, llYg, mainPage, recyclerView, tvName);
    }
    // Builds the error from the resource name of the ID that failed, not from its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
