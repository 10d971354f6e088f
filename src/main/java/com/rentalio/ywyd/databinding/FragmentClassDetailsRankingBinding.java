/*
 * Gives typed access to the fragment_class_details_ranking layout: a FrameLayout and five
 * TextViews under a LinearLayout root. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up the six views by id in a fixed order and stores them through the
 * private constructor. If the layout lacks any of them, bind throws with the name of the first id
 * not found, so callers either get a complete binding or an exception.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class FragmentClassDetailsRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRedFlower;

  @NonNull
  public final TextView tvStar;

  /**
   * Private, so instances come only from bind, with all six children already found.
   */
  private FragmentClassDetailsRankingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvComplete, @NonNull TextView tvMedal,
      @NonNull TextView tvMore, @NonNull TextView tvRedFlower, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvComplete = tvComplete;
    this.tvMedal = tvMedal;
    this.tvMore = tvMore;
    this.tvRedFlower = tvRedFlower;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDetailsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach; addView does it here instead, and it requires
    // parent to be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_class_details_ranking, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsRankingBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If both tv_medal and tv_star are
    // absent, id stops at R.id.tv_medal, so only that view is reported.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = rootView.findViewById(id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_red_flower;
      TextView tvRedFlower = rootView.findViewById(id);
      if (tvRedFlower == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other type throws ClassCastException.
      return new FragmentClassDetailsRankingBinding((LinearLayout) rootView, frameLayout,
          tvComplete, tvMedal, tvMore, tvRedFlower, tvStar);
    }
    // getResourceName maps the stored id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
