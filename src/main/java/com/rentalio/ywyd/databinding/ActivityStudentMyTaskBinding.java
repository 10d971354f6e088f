/*
 * Binds activity_student_my_task: a LinearLayout root with two ImageViews, two RecyclerViews and
 * four TextViews. inflate creates the tree and calls bind, which checks eight ids in field order
 * and creates the binding only when all of them are present. There are no includes, so every field
 * is a direct reference to a view in this layout.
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

public final class ActivityStudentMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ActivityStudentMyTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptyData, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView rvTaskList, @NonNull TextView tvAll, @NonNull TextView tvDetails,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.recyclerViewLeft = recyclerViewLeft;
    this.rvTaskList = rvTaskList;
    this.tvAll = tvAll;
    this.tvDetails = tvDetails;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves attaching the returned root to the caller.
   */
  @NonNull
  public static ActivityStudentMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation; addView attaches the view only when
   * attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStudentMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one missing. For example, if
   * iv_empty_data and tv_title are both absent, the exception names iv_empty_data, because it is
   * checked sixth-from-last while tv_title is checked last.
   */
  @NonNull
  public static ActivityStudentMyTaskBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_data;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      // This id mixes camelCase and snake_case, and the layout must spell it exactly
      // recyclerView_left for the lookup to succeed.
      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast raises ClassCastException after all eight
      // lookups have passed.
      return new ActivityStudentMyTaskBinding((LinearLayout) rootView, ivBack, ivEmptyData,
          recyclerViewLeft, rvTaskList, tvAll, tvDetails, tvState, tvTitle);
    }
    // id still holds the value from the lookup that broke out, so the message names the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
