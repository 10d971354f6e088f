/*
 * Gives typed access to the class member item layout: a RelativeLayout root with a head image and
 * name and type texts. The inflate overloads delegate to bind, which checks the three children by
 * id and constructs the holder only when all are present. Otherwise bind throws with the first
 * missing id's name.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemStudentClassMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerAllImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller, after all three views have been found.
   */
  private ItemStudentClassMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerAllImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the root are dropped and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to build layout params; attaching happens next, and only when
    // requested.
    View root = inflater.inflate(R.layout.item_student_class_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentClassMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_head is tried first, then tv_name, then tv_type; if more than one is absent, the error
    // names the earliest.
    missingId: {
      id = R.id.iv_head;
      CornerAllImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws a ClassCastException if the top element of the layout is not a RelativeLayout.
      return new ItemStudentClassMemberBinding((RelativeLayout) rootView, ivHead, tvName, tvType);
    }
    // Maps the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
