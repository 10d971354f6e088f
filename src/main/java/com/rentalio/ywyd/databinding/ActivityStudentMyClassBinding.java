/*
 * Binds activity_student_my_class: a LinearLayout root with a RecyclerView and an included white
 * left-title bar, bound through IncludeLeftTitleWhiteBinding. inflate produces the tree and bind
 * resolves both views, throwing a NullPointerException that names the first missing id.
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

public final class ActivityStudentMyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivityStudentMyClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; addView attaches the view only
   * when attachToParent is true. In that case parent must be non-null, or a NullPointerException
   * follows.
   */
  @NonNull
  public static ActivityStudentMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentMyClassBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recyclerView, so if both views are absent, the message names recyclerView.
      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // The nested bind throws for any view missing inside the included title layout.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStudentMyClassBinding((LinearLayout) rootView, recyclerView,
          binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
