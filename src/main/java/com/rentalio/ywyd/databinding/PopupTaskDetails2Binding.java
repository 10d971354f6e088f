/*
 * Binds the popup_task_details_2 layout, a RelativeLayout holding a close icon and nine text
 * views, to final fields. inflate builds the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each child under that root, and builds the binding only when
 * every one exists; otherwise it throws. Callers keep the returned object and fill its text views,
 * which stay the same instances for as long as the root lives.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class PopupTaskDetails2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBzTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishObject;

  @NonNull
  public final TextView tvQzTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTextStudyNum;

  private PopupTaskDetails2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBzTime, @NonNull TextView tvName, @NonNull TextView tvPublishObject,
      @NonNull TextView tvQzTime, @NonNull TextView tvRemark, @NonNull TextView tvTaskDescribe,
      @NonNull TextView tvTaskName, @NonNull TextView tvTextNum, @NonNull TextView tvTextStudyNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBzTime = tvBzTime;
    this.tvName = tvName;
    this.tvPublishObject = tvPublishObject;
    this.tvQzTime = tvQzTime;
    this.tvRemark = tvRemark;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTaskName = tvTaskName;
    this.tvTextNum = tvTextNum;
    this.tvTextStudyNum = tvTextStudyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root that bind was called with; it is not re-inflated on each call.
    return rootView;
  }

  @NonNull
  public static PopupTaskDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root then gets no layout parameters from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is used for layout parameters
    // only, and addView runs separately so that bind always receives the layout's own root rather
    // than the parent. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_task_details_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskDetails2Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // throw, with id holding the first id that was not found. findViewById searches the root and
    // its descendants. Because the result is assigned to a typed local, a view of the wrong class
    // under a matching id throws ClassCastException instead of returning null.
    missingId: {
      // The close icon uses the snake_case id iv_close while the text views use camelCase ids, so
      // the layout must declare exactly these spellings.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBzTime;
      TextView tvBzTime = rootView.findViewById(id);
      if (tvBzTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublishObject;
      TextView tvPublishObject = rootView.findViewById(id);
      if (tvPublishObject == null) {
        break missingId;
      }

      id = R.id.tvQzTime;
      TextView tvQzTime = rootView.findViewById(id);
      if (tvQzTime == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTaskDescribe;
      TextView tvTaskDescribe = rootView.findViewById(id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tvTextStudyNum;
      TextView tvTextStudyNum = rootView.findViewById(id);
      if (tvTextStudyNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. The ten children are passed in
      // declaration order, which matches the constructor parameters one for one.
      return new PopupTaskDetails2Binding((RelativeLayout) rootView, ivClose, tvBzTime, tvName,
          tvPublishObject, tvQzTime, tvRemark, tvTaskDescribe, tvTaskName, tvTextNum,
          tvTextStudyNum);
    }
    // getResourceName yields the full resource name, for example a package-qualified id/tvRemark,
    // so the exception names the view that is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
