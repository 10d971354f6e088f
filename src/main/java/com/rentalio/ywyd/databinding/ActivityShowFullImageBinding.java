/*
 * Binds the full-image screen layout to typed view references: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and either returns one object
 * holding them all or throws naming the first id not found. Instances are immutable once built,
 * and rlMain and the private root are the same RelativeLayout.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.HackyViewPager;

public final class ActivityShowFullImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseNumText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager viewpagerImageshow;

  private ActivityShowFullImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseNumText, @NonNull ImageView ivBack, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvTitle, @NonNull HackyViewPager viewpagerImageshow) {
    this.rootView = rootView;
    this.chooseNumText = chooseNumText;
    this.ivBack = ivBack;
    this.rlMain = rlMain;
    this.tvTitle = tvTitle;
    this.viewpagerImageshow = viewpagerImageshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root the parent's layout
    // params without adding it; the add is done by hand below, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFullImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first required id that was not found.
    missingId: {
      id = R.id.choose_num_text;
      TextView chooseNumText = rootView.findViewById(id);
      if (chooseNumText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // rlMain is the root itself rather than a lookup, so this cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_imageshow;
      HackyViewPager viewpagerImageshow = rootView.findViewById(id);
      if (viewpagerImageshow == null) {
        break missingId;
      }

      return new ActivityShowFullImageBinding((RelativeLayout) rootView, chooseNumText, ivBack,
          rlMain, tvTitle, viewpagerImageshow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
