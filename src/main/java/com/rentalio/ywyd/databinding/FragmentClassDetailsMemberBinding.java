/*
 * Gives typed access to the fragment_class_details_member layout: a FrameLayout and four TextViews
 * under a LinearLayout root. inflate builds the layout and hands the root to bind. bind finds the
 * five views by id in a fixed order and passes them to the private constructor. If any id is not
 * found under the root, bind throws a NullPointerException naming that id instead of returning a
 * binding.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class FragmentClassDetailsMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private and called only from bind, so each stored view has already been checked for null.
   */
  private FragmentClassDetailsMemberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvAdd, @NonNull TextView tvSearch,
      @NonNull TextView tvStudent, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvAdd = tvAdd;
    this.tvSearch = tvSearch;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDetailsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is always passed to the inflater; attaching happens through addView only when
    // attachToRoot is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_details_member, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDetailsMemberBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // R.id.frameLayout is also looked up by other bindings here; findViewById searches only below
    // this rootView, so each binding gets the FrameLayout of its own layout.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Setting id before each lookup means a break reports this view if it is the first one
      // absent; with tv_add missing, the message names tv_add.
      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentClassDetailsMemberBinding((LinearLayout) rootView, frameLayout, tvAdd,
          tvSearch, tvStudent, tvTeacher);
    }
    // Builds the error text from the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
