/*
 * Binds the item_study_info_achievement layout, a LinearLayout root with four text views. Callers
 * get a holder from inflate or bind and set text on its fields. Construction happens only after
 * every id has been found under the given root, so the fields are never null.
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

public final class ItemStudyInfoAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvGong;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTime;

  private ItemStudyInfoAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlower, @NonNull TextView tvGong, @NonNull TextView tvStar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFlower = tvFlower;
    this.tvGong = tvGong;
    this.tvStar = tvStar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyInfoAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyInfoAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it afterward, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_info_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyInfoAchievementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_flower, tv_gong, tv_star, tv_time in that order. If tv_gong is missing,
    // tv_star and tv_time are skipped and the thrown message names tv_gong.
    missingId: {
      id = R.id.tv_flower;
      TextView tvFlower = (TextView) rootView.findViewById(id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_gong;
      TextView tvGong = (TextView) rootView.findViewById(id);
      if (tvGong == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = (TextView) rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view handed to bind is not a LinearLayout.
      return new ItemStudyInfoAchievementBinding((LinearLayout) rootView, tvFlower, tvGong, tvStar,
          tvTime);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
