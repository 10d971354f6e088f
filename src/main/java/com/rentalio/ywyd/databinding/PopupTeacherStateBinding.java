/*
 * Wraps the popup_teacher_state layout, whose root is a LinearLayout holding an arrow image and
 * three text views. inflate creates the layout and passes its root to bind, and bind can also be
 * called on an already inflated tree. bind resolves every child before constructing, so any
 * missing id ends in an exception instead of a null field.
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
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class PopupTeacherStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDeactivate;

  @NonNull
  public final TextView tvOpen;

  private PopupTeacherStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAll, @NonNull TextView tvDeactivate, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAll = tvAll;
    this.tvDeactivate = tvDeactivate;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static PopupTeacherStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTeacherStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens in the next step. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_teacher_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTeacherStateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break exits with the id of the first absent view.
    // Order is arrow, all, deactivate, open, and the first miss ends the search.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_deactivate;
      TextView tvDeactivate = rootView.findViewById(id);
      if (tvDeactivate == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. All four children
      // are non-null here.
      return new PopupTeacherStateBinding((LinearLayout) rootView, ivArrow, tvAll, tvDeactivate,
          tvOpen);
    }
    // Maps the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
