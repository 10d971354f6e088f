/*
 * Holds the views of the popup_serach layout: a RelativeLayout root with two EditText fields, a
 * close image and two text views. Each inflate overload hands its root to bind, which runs five id
 * lookups in order and exits at the first miss with a NullPointerException naming that id; only
 * when all five succeed does the private constructor run, so every field of a returned binding is
 * non-null.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class PopupSerachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etClassName;

  @NonNull
  public final EditText etTeacherName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  private PopupSerachBinding(@NonNull RelativeLayout rootView, @NonNull EditText etClassName,
      @NonNull EditText etTeacherName, @NonNull ImageView ivClose, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etClassName = etClassName;
    this.etTeacherName = etTeacherName;
    this.ivClose = ivClose;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSerachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root while parent still supplies its layout
    // params; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_serach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSerachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Five lookups run in this order; a layout lacking both iv_close and tvConfirm reports
      // iv_close, and the two EditText lookups before it succeed but are discarded.
      id = R.id.et_class_name;
      // An et_class_name view that is not an EditText throws ClassCastException on this assignment
      // instead of reaching the missing-view path.
      EditText etClassName = rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.et_teacher_name;
      EditText etTeacherName = rootView.findViewById(id);
      if (etTeacherName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new PopupSerachBinding((RelativeLayout) rootView, etClassName, etTeacherName, ivClose,
          tvClose, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
