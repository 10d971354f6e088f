/*
 * Keeps typed references to the views of the answer details page, whose root is a RelativeLayout.
 * Both inflate overloads produce the layout and pass its root to bind. bind resolves thirteen
 * child views in a fixed order: three images, two layouts, two lists and six text views. It builds
 * the binding only when every lookup succeeds, and otherwise throws naming the first id that was
 * not found. This layout has no included header, so every field is a view taken directly from the
 * tree.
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

/**
 * Immutable holder whose public fields are set once by the private constructor and can be read
 * directly by the screen that uses the binding.
 */
public final class ActivityAnswerDetailsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llSelectDay;

  @NonNull
  public final RecyclerView recycleOption;

  @NonNull
  public final RecyclerView recyclerNumber;

  /**
   * Typed LinearLayout, so the view under id rlContainer must be a LinearLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees each of the thirteen
   * arguments was found.
   */
  private ActivityAnswerDetailsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llSelectDay, @NonNull RecyclerView recycleOption,
      @NonNull RecyclerView recyclerNumber, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvAnalysis, @NonNull TextView tvAnswer, @NonNull TextView tvNext,
      @NonNull TextView tvPrevious, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llSelectDay = llSelectDay;
    this.recycleOption = recycleOption;
    this.recyclerNumber = recyclerNumber;
    this.rlContainer = rlContainer;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswer = tvAnswer;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top-level RelativeLayout itself; bind casts the root to this type, so the
    // layout's root must be one.
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and no layout params are built
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; parent is
    // still passed so that the inflater can build the root's layout params.
    View root = inflater.inflate(R.layout.activity_answer_details_page, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailsPageBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants, and the assignment casts to ImageView;
      // a view of another type under this id throws ClassCastException instead of breaking out.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_select_day;
      LinearLayout llSelectDay = rootView.findViewById(id);
      if (llSelectDay == null) {
        break missingId;
      }

      id = R.id.recycle_option;
      // The two lists use separate ids, recycle_option and recycler_number, and each is checked on
      // its own.
      RecyclerView recycleOption = rootView.findViewById(id);
      if (recycleOption == null) {
        break missingId;
      }

      id = R.id.recycler_number;
      RecyclerView recyclerNumber = rootView.findViewById(id);
      if (recyclerNumber == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      // Cast to LinearLayout on assignment regardless of the id's spelling; a view of another type
      // under this id throws ClassCastException instead of taking the break.
      LinearLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // tv_analysis is required here; a layout without it makes bind throw and name that id.
      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; if this one fails, every earlier view was found, and the exception names
      // tv_type.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityAnswerDetailsPageBinding((RelativeLayout) rootView, ivBack, ivLeftArrow,
          ivRightArrow, llSelectDay, recycleOption, recyclerNumber, rlContainer, tvAnalysis,
          tvAnswer, tvNext, tvPrevious, tvTitle, tvType);
    }
    // id holds the lookup that triggered the break; a missing iv_back, for example, is reported by
    // its full resource name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
