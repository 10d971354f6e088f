/*
 * Gives typed access to the item_task_classify layout, whose LinearLayout root holds one TextView
 * with the id tv_item_name. inflate creates the view tree, and bind checks that the TextView
 * exists before building the instance. If the TextView is absent, bind throws an exception that
 * names its id.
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

public final class ItemTaskClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private ItemTaskClassifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent only for layout params. It is attached below only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_item_name is not found, the break jumps to the code after this block. That code turns
    // id into a name and throws.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Relies on the root view of the layout being a LinearLayout; any other type fails this
      // cast.
      return new ItemTaskClassifyBinding((LinearLayout) rootView, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
