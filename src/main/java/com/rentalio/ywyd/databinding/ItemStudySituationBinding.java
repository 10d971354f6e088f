/*
 * Holds the item_study_situation layout and exposes only its LinearLayout root; no child views are
 * bound by id.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ItemStudySituationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemStudySituationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; it is attached below only on request, and it must
    // be non-null when that is asked.
    View root = inflater.inflate(R.layout.item_study_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySituationBinding bind(@NonNull View rootView) {
    // Because no child search would dereference rootView, a null root is rejected here instead of
    // being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStudySituationBinding((LinearLayout) rootView);
  }
}
