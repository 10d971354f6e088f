/*
 * Maps the chapter resource layout onto typed fields: two image views, a RecyclerView, two text
 * views and the included refreshable list, which is kept as its own binding. inflate builds the
 * tree from R.layout.activity_chapter_resource and passes it to bind. bind looks up each view in
 * field order, binds the included part and builds the instance. Any absent view stops binding with
 * an exception naming that view's resource.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityChapterResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChapterEvaluation;

  /**
   * Unlike the other fields, this is a nested binding, so the included layout's views are reached
   * through it.
   */
  @NonNull
  public final IncludeRvHasRefreshBinding recyclerRefresh;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityChapterResourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChapterEvaluation, @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
      @NonNull RecyclerView recyclerViewLeft, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChapterEvaluation = ivChapterEvaluation;
    this.recyclerRefresh = recyclerRefresh;
    this.recyclerViewLeft = recyclerViewLeft;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent used only for layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chapter_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterResourceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // A layout missing both iv_back and tv_title reports only iv_back, since the first failed
    // lookup breaks out.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chapter_evaluation;
      ImageView ivChapterEvaluation = rootView.findViewById(id);
      if (ivChapterEvaluation == null) {
        break missingId;
      }

      id = R.id.recycler_refresh;
      View recyclerRefresh = rootView.findViewById(id);
      if (recyclerRefresh == null) {
        break missingId;
      }
      // Called before recyclerView_left and the text views are checked, so whatever this call
      // throws comes ahead of their missing-view errors.
      IncludeRvHasRefreshBinding binding_recyclerRefresh = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityChapterResourceBinding((LinearLayout) rootView, ivBack, ivChapterEvaluation,
          binding_recyclerRefresh, recyclerViewLeft, tvSearch, tvTitle);
    }
    // id is valid here, since it was set just before the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
