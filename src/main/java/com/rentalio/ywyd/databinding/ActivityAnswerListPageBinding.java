/*
 * Keeps typed references to the views of the answer list page, whose root is a RelativeLayout.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up thirteen child
 * views in a fixed order: three images, two layouts, two lists and six text views, one of which is
 * a submit label. It constructs the binding only when all of them are found, and otherwise throws
 * naming the first missing id. No included layouts are involved, so each field is a view taken
 * straight from the tree.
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
 * Immutable holder whose public fields are assigned once in the private constructor and read
 * directly by callers.
 */
public final class ActivityAnswerListPageBinding implements ViewBinding {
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
   * Declared as LinearLayout, so the view under id rlContainer must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after every one of the thirteen lookups has
   * succeeded.
   */
  private ActivityAnswerListPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llSelectDay, @NonNull RecyclerView recycleOption,
      @NonNull RecyclerView recyclerNumber, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvAnswer, @NonNull TextView tvNext, @NonNull TextView tvPrevious,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llSelectDay = llSelectDay;
    this.recycleOption = recycleOption;
    this.recyclerNumber = recyclerNumber;
    this.rlContainer = rlContainer;
    this.tvAnswer = tvAnswer;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top-level RelativeLayout that bind cast; the layout's root must be of this type.
    return rootView;
  }

  @NonNull
  public static ActivityAnswerListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root
    // without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root that bind expects;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_answer_list_page, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pair it with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerListPageBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants; the result is cast to ImageView on
      // assignment, so a view of another type under this id throws ClassCastException rather than
      // breaking out.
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
      // recycle_option and recycler_number are separate ids, each checked on its own, so both
      // lists must exist in the layout.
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
      // Cast to LinearLayout on assignment, so a view of another type under this id throws
      // ClassCastException instead of reaching the break.
      LinearLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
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

      // tv_submit is required here; if the layout lacks it, bind throws and names that id.
      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The final lookup; failing here means all twelve earlier views were found, and the
      // exception names tv_type.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityAnswerListPageBinding((RelativeLayout) rootView, ivBack, ivLeftArrow,
          ivRightArrow, llSelectDay, recycleOption, recyclerNumber, rlContainer, tvAnswer, tvNext,
          tvPrevious, tvSubmit, tvTitle, tvType);
    }
    // After a break, id still holds the lookup that failed; a missing tv_submit, for example, is
    // reported by its full resource name ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
