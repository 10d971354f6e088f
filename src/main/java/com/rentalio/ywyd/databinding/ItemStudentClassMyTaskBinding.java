/*
 * Binds the item_student_class_my_task layout to an object that holds typed, non-null references
 * to its root LinearLayout and six child views. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every child by ID and is the only caller of the private
 * constructor, so an instance exists only when all six views were found. Callers that already hold
 * an inflated tree can call bind directly.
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
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemStudentClassMyTaskBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout. It is kept so that getRoot can return
   * the whole tree rather than one child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOperation2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  private ItemStudentClassMyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvOperation,
      @NonNull TextView tvOperation2, @NonNull TextView tvState, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvOperation2 = tvOperation2;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentClassMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentClassMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params while attachment waits for the next step. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_student_class_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentClassMyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order listed. If the first three are found but tv_operation2 is absent,
    // id still holds R.id.tv_operation2 at the break, and the exception names that ID.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_operation2;
      TextView tvOperation2 = rootView.findViewById(id);
      if (tvOperation2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemStudentClassMyTaskBinding((LinearLayout) rootView, ivCover, tvName, tvOperation,
          tvOperation2, tvState, tvType);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
