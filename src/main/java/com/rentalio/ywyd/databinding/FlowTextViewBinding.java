/*
 * Wraps the flow_text_view layout, whose root is itself the only bound view. inflate builds the
 * layout and calls bind, which null-checks the root and casts it to TextView. There are no child
 * lookups, so getRoot is the only way to reach the view.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class FlowTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlowTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.flow_text_view, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTextViewBinding bind(@NonNull View rootView) {
    // This check gives a null argument a NullPointerException with the message "rootView", despite
    // the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    return new FlowTextViewBinding((TextView) rootView);
  }
}
