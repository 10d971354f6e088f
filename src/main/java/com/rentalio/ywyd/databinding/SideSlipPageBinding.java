/*
 * Binds the side_slip_page layout, a LinearLayout root holding six text views for the quick
 * entries class, comment, complete, publish, published and student. inflate creates the layout and
 * passes its root to bind, or bind can be called on a tree that already exists. The sideSlip field
 * is taken from the root itself rather than from a lookup, so it and getRoot return the same
 * object. bind throws on the first missing text view, so every field is set in any instance it
 * returns.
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

public final class SideSlipPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sideSlip;

  @NonNull
  public final TextView tvQuickClass;

  @NonNull
  public final TextView tvQuickComment;

  @NonNull
  public final TextView tvQuickComplete;

  @NonNull
  public final TextView tvQuickPublish;

  @NonNull
  public final TextView tvQuickPublished;

  @NonNull
  public final TextView tvQuickStudent;

  private SideSlipPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sideSlip,
      @NonNull TextView tvQuickClass, @NonNull TextView tvQuickComment,
      @NonNull TextView tvQuickComplete, @NonNull TextView tvQuickPublish,
      @NonNull TextView tvQuickPublished, @NonNull TextView tvQuickStudent) {
    this.rootView = rootView;
    this.sideSlip = sideSlip;
    this.tvQuickClass = tvQuickClass;
    this.tvQuickComment = tvQuickComment;
    this.tvQuickComplete = tvQuickComplete;
    this.tvQuickPublish = tvQuickPublish;
    this.tvQuickPublished = tvQuickPublished;
    this.tvQuickStudent = tvQuickStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is the same instance as the sideSlip field.
    return rootView;
  }

  @NonNull
  public static SideSlipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideSlipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout parameters, and adding it is a separate step.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.side_slip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideSlipPageBinding bind(@NonNull View rootView) {
    int id;
    // This cast runs before any lookup and is not guarded by the missing-id checks. A root that is
    // not a LinearLayout throws ClassCastException here, before any text view is checked.
    missingId: {
      // The root view itself is the side slip container.
      LinearLayout sideSlip = (LinearLayout) rootView;

      // id changes before each lookup, so a break carries the first missing id to the throw below.
      // The six checks run in field order and stop at the first gap.
      id = R.id.tv_quick_class;
      TextView tvQuickClass = rootView.findViewById(id);
      if (tvQuickClass == null) {
        break missingId;
      }

      id = R.id.tv_quick_comment;
      TextView tvQuickComment = rootView.findViewById(id);
      if (tvQuickComment == null) {
        break missingId;
      }

      id = R.id.tv_quick_complete;
      TextView tvQuickComplete = rootView.findViewById(id);
      if (tvQuickComplete == null) {
        break missingId;
      }

      id = R.id.tv_quick_publish;
      TextView tvQuickPublish = rootView.findViewById(id);
      if (tvQuickPublish == null) {
        break missingId;
      }

      id = R.id.tv_quick_published;
      TextView tvQuickPublished = rootView.findViewById(id);
      if (tvQuickPublished == null) {
        break missingId;
      }

      id = R.id.tv_quick_student;
      TextView tvQuickStudent = rootView.findViewById(id);
      if (tvQuickStudent == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and the sideSlip field, so the two
      // references always point to one view.
      return new SideSlipPageBinding((LinearLayout) rootView, sideSlip, tvQuickClass,
          tvQuickComment, tvQuickComplete, tvQuickPublish, tvQuickPublished, tvQuickStudent);
    }
    // Maps the missing integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
