/*
 * Binds the views of the activity_student_help_center layout to typed fields, so callers do not
 * need repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the QR image and the included title bar, and wraps the title bar in its own
 * IncludeLeftTitleWhiteBinding. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityStudentHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityStudentHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when a parent is given, so the parent only
   * supplies layout params. If attaching is requested, addView does it afterwards. Passing true
   * with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static ActivityStudentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentHelpCenterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the nested bind throws for that id
      // instead of this method.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // The root of the bound tree must be a LinearLayout. Any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityStudentHelpCenterBinding((LinearLayout) rootView, ivQrCode,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
