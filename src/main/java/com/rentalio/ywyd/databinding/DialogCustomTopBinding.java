/*
 * Binds the dialog_custom_top layout, whose LinearLayout root carries one message TextView. bind
 * casts the root and looks up that single id, throwing a NullPointerException with the id's
 * resource name if it is absent. rootView and bottomDialogLayout end up as the same object.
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

public final class DialogCustomTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDialogLayout;

  @NonNull
  public final TextView tvMsg;

  private DialogCustomTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialogLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.bottomDialogLayout = bottomDialogLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, which
   * then requires parent to be non-null.
   */
  @NonNull
  public static DialogCustomTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTopBinding bind(@NonNull View rootView) {
    // The root view doubles as the dialog layout.
    LinearLayout bottomDialogLayout = (LinearLayout) rootView;

    // With only one lookup, the failure is handled inline, so no labelled block or shared id
    // variable is needed to name the missing view.
    int id = R.id.tv_msg;
    TextView tvMsg = rootView.findViewById(id);
    if (tvMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogCustomTopBinding((LinearLayout) rootView, bottomDialogLayout, tvMsg);
  }
}
