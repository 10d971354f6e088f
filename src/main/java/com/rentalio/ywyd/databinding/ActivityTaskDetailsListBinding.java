/*
 * Binds the activity_task_details_list layout: two RecyclerViews, four TextViews and an included
 * title section held as a nested IncludeLeftTitleWhiteBinding. The inflate overloads create the
 * view tree and defer to bind. bind looks up each child by ID in a fixed sequence, builds the
 * nested binding as soon as its container is found, and hands everything to the private
 * constructor. The result exposes the views as final public fields, and a missing child makes bind
 * throw rather than return a partial binding.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityTaskDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvBzTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQzTime;

  @NonNull
  public final TextView tvTaskName;

  private ActivityTaskDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView rvTaskList,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvBzTime,
      @NonNull TextView tvName, @NonNull TextView tvQzTime, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.recyclerViewLeft = recyclerViewLeft;
    this.rvTaskList = rvTaskList;
    this.titleContent = titleContent;
    this.tvBzTime = tvBzTime;
    this.tvName = tvName;
    this.tvQzTime = tvQzTime;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block and skips the constructor call. Because id is
    // reassigned before every lookup, the exception names the first absent view in this sequence.
    // For example, it names tv_name when only tv_name and the views after it are missing.
    missingId: {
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

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The nested binding is built mid-sequence, before the remaining TextViews are checked. It
      // therefore already exists even when a later lookup fails and the method throws.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_bz_time;
      TextView tvBzTime = rootView.findViewById(id);
      if (tvBzTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qz_time;
      TextView tvQzTime = rootView.findViewById(id);
      if (tvQzTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every lookup. A root of another type
      // therefore throws ClassCastException only once all children were found.
      return new ActivityTaskDetailsListBinding((LinearLayout) rootView, recyclerViewLeft,
          rvTaskList, binding_titleContent, tvBzTime, tvName, tvQzTime, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
