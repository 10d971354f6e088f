/*
 * Holds typed references to the seventeen views of the task details creation layout: image
 * buttons, two RecyclerViews, a ViewPager and a set of TextViews. inflate builds
 * R.layout.activity_create_task_details and always finishes by calling bind. bind can also be
 * called on an existing tree. bind resolves each id in a fixed order, throws on the first absent
 * view, and otherwise passes every view to the private constructor. The fields are final, so an
 * instance keeps pointing at the same views for its whole life.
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
import androidx.viewpager.widget.ViewPager;

import com.rentalio.ywyd.R;

public final class ActivityCreateTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddChapter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llSelectDay;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvAllDays;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private. bind is the only caller, and it calls this only after confirming that each of the
   * seventeen views is non-null.
   */
  private ActivityCreateTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddChapter, @NonNull ImageView ivBack, @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llSelectDay,
      @NonNull RecyclerView recyclerViewLeft, @NonNull LinearLayout rlContainer,
      @NonNull RecyclerView rvTaskList, @NonNull TextView tvAdd, @NonNull TextView tvAddType,
      @NonNull TextView tvAllDays, @NonNull TextView tvConfirm, @NonNull TextView tvSearch,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivAddChapter = ivAddChapter;
    this.ivBack = ivBack;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llSelectDay = llSelectDay;
    this.recyclerViewLeft = recyclerViewLeft;
    this.rlContainer = rlContainer;
    this.rvTaskList = rvTaskList;
    this.tvAdd = tvAdd;
    this.tvAddType = tvAddType;
    this.tvAllDays = tvAllDays;
    this.tvConfirm = tvConfirm;
    this.tvSearch = tvSearch;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is detached and its layout parameters are
    // not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only informs layout parameters
    // here, and the attachment happens separately in the next step.
    View root = inflater.inflate(R.layout.activity_create_task_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would reach addView on null, so a parent must be
      // supplied whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. The first
    // absent view in the order below is the one reported, and later ids are not checked.
    missingId: {
      id = R.id.iv_add_chapter;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view with this id but of an unrelated type fails here with ClassCastException, not with
      // the missing-view message.
      ImageView ivAddChapter = rootView.findViewById(id);
      if (ivAddChapter == null) {
        break missingId;
      }

      id = R.id.iv_back;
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

      id = R.id.recyclerView_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      // rlContainer is declared and checked as a LinearLayout, so the layout must give this id a
      // LinearLayout or a subclass of it.
      id = R.id.rlContainer;
      LinearLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_type;
      TextView tvAddType = rootView.findViewById(id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_all_days;
      TextView tvAllDays = rootView.findViewById(id);
      if (tvAllDays == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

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

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed. A root of
      // another type therefore throws ClassCastException at this point.
      return new ActivityCreateTaskDetailsBinding((LinearLayout) rootView, ivAddChapter, ivBack,
          ivLeftArrow, ivRightArrow, llSelectDay, recyclerViewLeft, rlContainer, rvTaskList, tvAdd,
          tvAddType, tvAllDays, tvConfirm, tvSearch, tvSubmit, tvTitle, viewpager);
    }
    // Example: if tv_confirm is absent, the first eleven lookups succeed, the twelfth breaks out,
    // and id holds R.id.tv_confirm. getResourceName turns it into a package:id/tv_confirm string,
    // and getResourceName itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
