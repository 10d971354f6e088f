/*
 * Binds the views of the activity_paragraph layout to typed final fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or hands an already inflated root to bind directly. bind
 * looks up fifteen views in a fixed order and stops at the first one absent, throwing with that
 * view's resource name. Otherwise it builds the instance through the private constructor. The root
 * must be a LinearLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityParagraphBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollowRead;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivSilentRead;

  @NonNull
  public final ImageView ivSlidMore;

  @NonNull
  public final LinearLayout llFollowRead;

  @NonNull
  public final LinearLayout llHear;

  @NonNull
  public final LinearLayout llSilentRead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFollowRead;

  @NonNull
  public final TextView tvHear;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvSilentRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityParagraphBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFollowRead, @NonNull ImageView ivPlayState,
      @NonNull ImageView ivSilentRead, @NonNull ImageView ivSlidMore,
      @NonNull LinearLayout llFollowRead, @NonNull LinearLayout llHear,
      @NonNull LinearLayout llSilentRead, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvFollowRead, @NonNull TextView tvHear,
      @NonNull TextView tvList, @NonNull TextView tvSilentRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFollowRead = ivFollowRead;
    this.ivPlayState = ivPlayState;
    this.ivSilentRead = ivSilentRead;
    this.ivSlidMore = ivSlidMore;
    this.llFollowRead = llFollowRead;
    this.llHear = llHear;
    this.llSilentRead = llSilentRead;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvFollowRead = tvFollowRead;
    this.tvHear = tvHear;
    this.tvList = tvList;
    this.tvSilentRead = tvSilentRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received as its View argument, here typed as the
    // LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it. The parent is still
    // passed so the root's layout params fit that parent, and attaching is done separately by
    // addView below.
    View root = inflater.inflate(R.layout.activity_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true and a required view is missing,
    // the exception comes after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParagraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, so code after the block runs only on a
    // break, and id then holds the id that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow_read;
      ImageView ivFollowRead = rootView.findViewById(id);
      if (ivFollowRead == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_silent_read;
      ImageView ivSilentRead = rootView.findViewById(id);
      if (ivSilentRead == null) {
        break missingId;
      }

      id = R.id.iv_slid_more;
      ImageView ivSlidMore = rootView.findViewById(id);
      if (ivSlidMore == null) {
        break missingId;
      }

      id = R.id.ll_follow_read;
      LinearLayout llFollowRead = rootView.findViewById(id);
      if (llFollowRead == null) {
        break missingId;
      }

      id = R.id.ll_hear;
      LinearLayout llHear = rootView.findViewById(id);
      if (llHear == null) {
        break missingId;
      }

      id = R.id.ll_silent_read;
      LinearLayout llSilentRead = rootView.findViewById(id);
      if (llSilentRead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow_read;
      TextView tvFollowRead = rootView.findViewById(id);
      if (tvFollowRead == null) {
        break missingId;
      }

      id = R.id.tv_hear;
      TextView tvHear = rootView.findViewById(id);
      if (tvHear == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_silent_read;
      TextView tvSilentRead = rootView.findViewById(id);
      if (tvSilentRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityParagraphBinding((LinearLayout) rootView, ivBack, ivFollowRead,
          ivPlayState, ivSilentRead, ivSlidMore, llFollowRead, llHear, llSilentRead, recyclerView,
          rlTitle, tvFollowRead, tvHear, tvList, tvSilentRead, tvTitle);
    }
    // id is the last id assigned before the break, so the message names only the first missing
    // view in lookup order. For example, with both tv_hear and tv_title absent, the lookups stop
    // at tv_hear, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller always gets either a binding with all
    // fifteen fields set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
