/*
 * Binds the activity_task_submit_details layout: a CornerAllImageView, a LinearLayout, four
 * TextViews and two included sections held as nested bindings. The inflate overloads create the
 * tree and route its root into bind. bind searches for eight children by ID in a fixed sequence,
 * wraps each included container in its binding type as soon as it is found, and passes everything
 * to the private constructor. Fields are final and set only there, and a missing child makes bind
 * throw rather than return a partial object.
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
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ActivityTaskSubmitDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom CornerAllImageView, so bind assigns findViewById's generic result to that
   * type. A view with ID iv_cover of another class would fail there with ClassCastException
   * instead of reaching the missing-ID path.
   */
  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmitNum;

  private ActivityTaskSubmitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llState,
      @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvChapterName,
      @NonNull TextView tvCheckNum, @NonNull TextView tvName, @NonNull TextView tvSubmitNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llState = llState;
    this.recyclerRefresh = recyclerRefresh;
    this.titleContent = titleContent;
    this.tvChapterName = tvChapterName;
    this.tvCheckNum = tvCheckNum;
    this.tvName = tvName;
    this.tvSubmitNum = tvSubmitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSubmitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSubmitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_submit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSubmitDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.recycler_refresh;
      View recycler_refresh = rootView.findViewById(id);
      if (recycler_refresh == null) {
        break missingId;
      }
      // Nested bindings are built as their containers are found. By the time tv_chapter_name is
      // checked, both already exist, even if the method then throws.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recycler_refresh);

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_check_num;
      TextView tvCheckNum = rootView.findViewById(id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit_num;
      TextView tvSubmitNum = rootView.findViewById(id);
      if (tvSubmitNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four of them are TextViews, so
      // swapping two of those would still compile.
      return new ActivityTaskSubmitDetailsBinding((LinearLayout) rootView, ivCover, llState,
          binding_recyclerRefresh, binding_titleContent, tvChapterName, tvCheckNum, tvName,
          tvSubmitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
