/*
 * Wraps the skeleton_load_list_with_image layout, whose LinearLayout root has no child views
 * referenced here, so the binding holds only that root. inflate creates the layout and hands it to
 * bind, which checks for null and casts.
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

public final class SkeletonLoadListWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonLoadListWithImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLoadListWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLoadListWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_load_list_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLoadListWithImageBinding bind(@NonNull View rootView) {
    // Since no child lookup happens, a null root is the only missing-view case. It is reported
    // with the name rootView instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SkeletonLoadListWithImageBinding((LinearLayout) rootView);
  }
}
