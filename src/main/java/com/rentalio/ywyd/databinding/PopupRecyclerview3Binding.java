/*
 * Binds the popup_recyclerview_3 layout, a LinearLayout root with one RecyclerView under the
 * popup_recycler id. Callers inflate through either overload or pass an inflated view to bind;
 * every route ends in bind, which confirms the RecyclerView exists before constructing, so
 * popupRecycler is never null.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class PopupRecyclerview3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popupRecycler;

  private PopupRecyclerview3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popupRecycler) {
    this.rootView = rootView;
    this.popupRecycler = popupRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecyclerview3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRecyclerview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; attaching is left to
    // the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_recyclerview_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecyclerview3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With one required view, any failure message names popup_recycler.
      id = R.id.popup_recycler;
      RecyclerView popupRecycler = rootView.findViewById(id);
      if (popupRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupRecyclerview3Binding((LinearLayout) rootView, popupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
