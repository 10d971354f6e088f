/*
 * Holds typed references to the views of the clock-in task creation layout. inflate builds
 * R.layout.activity_create_clock_in_task and then hands the result to bind, or callers can call
 * bind on a view tree they already have. bind looks up each required id in a fixed order and stops
 * at the first one that is absent. It also wraps the included title bar in an
 * IncludeLeftTitleWhiteBinding.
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

public final class ActivityCreateClockInTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvKwNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvXyNum;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityCreateClockInTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDuration, @NonNull RecyclerView recyclerView,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvBookName,
      @NonNull TextView tvDuration, @NonNull TextView tvExplain, @NonNull TextView tvKwNum,
      @NonNull TextView tvType, @NonNull TextView tvXyNum) {
    this.rootView = rootView;
    this.llDuration = llDuration;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.tvBookName = tvBookName;
    this.tvDuration = tvDuration;
    this.tvExplain = tvExplain;
    this.tvKwNum = tvKwNum;
    this.tvType = tvType;
    this.tvXyNum = tvXyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateClockInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateClockInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is still passed so that the root's layout
    // parameters are resolved against it, and the attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_create_clock_in_task, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateClockInTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed. id then holds the id of the first absent
    // view in lookup order, and the views after it are never looked up.
    missingId: {
      id = R.id.ll_duration;
      LinearLayout llDuration = rootView.findViewById(id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The include's root is found as a plain View and passed to
      // IncludeLeftTitleWhiteBinding.bind, whose result becomes the titleContent field.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_kw_num;
      TextView tvKwNum = rootView.findViewById(id);
      if (tvKwNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_xy_num;
      TextView tvXyNum = rootView.findViewById(id);
      if (tvXyNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // fails with ClassCastException rather than with the missing-view message.
      return new ActivityCreateClockInTaskBinding((LinearLayout) rootView, llDuration, recyclerView,
          binding_titleContent, tvBookName, tvDuration, tvExplain, tvKwNum, tvType, tvXyNum);
    }
    // Example: if tv_explain is absent, the lookups through tv_duration succeed, id holds
    // R.id.tv_explain, and the message ends with that id's resource name in package:id/tv_explain
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
