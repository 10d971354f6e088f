/*
 * Binds the dialog_list layout: a LinearLayout root holding a RecyclerView and a cancel TextView.
 * inflate ends in bind, which casts the root, then finds recyclerView and tv_cancel in that order.
 * If either is absent, bind throws a NullPointerException naming it. As in the other dialog
 * bindings, bottomDialogLayout is the root itself.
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

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root by cast in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomDialogLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  private DialogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialogLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.bottomDialogLayout = bottomDialogLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. Attaching is done afterwards with
   * addView, so attachToParent set to true with a null parent throws there.
   */
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Leaving the block by break skips the return, and id tells the throw which lookup failed. If
    // recyclerView resolves but tv_cancel does not, the message names tv_cancel.
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      LinearLayout bottomDialogLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogListBinding((LinearLayout) rootView, bottomDialogLayout, recyclerView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
