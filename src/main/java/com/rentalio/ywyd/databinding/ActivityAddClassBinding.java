/*
 * Keeps direct references to the views of the add-class layout so callers avoid repeated lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up seven child
 * views by id in a fixed order and wraps the included title header in its own binding. Only when
 * every lookup succeeds does it build an instance; otherwise it throws an exception naming the
 * first id that was not found. Every field is final and is set once in the private constructor.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityAddClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClassName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeleteTeacher;

  @NonNull
  public final LinearLayout llTeacher;

  /**
   * Holds the binding object of the included title header rather than the raw header view, so the
   * header's own child views are reached through it.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvSelectedTeacher;

  @NonNull
  public final TextView tvTeacher;

  private ActivityAddClassBinding(@NonNull LinearLayout rootView, @NonNull EditText etClassName,
      @NonNull ImageView ivCover, @NonNull ImageView ivDeleteTeacher,
      @NonNull LinearLayout llTeacher, @NonNull IncludeLeftTitleWhiteBinding titleContent,
      @NonNull TextView tvSelectedTeacher, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.etClassName = etClassName;
    this.ivCover = ivCover;
    this.ivDeleteTeacher = ivDeleteTeacher;
    this.llTeacher = llTeacher;
    this.titleContent = titleContent;
    this.tvSelectedTeacher = tvSelectedTeacher;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's own top-level LinearLayout, the same view bind received and cast, not a
    // wrapper around it.
    return rootView;
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the inflater has no parent from which to
    // build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root and not the parent, so bind always
    // receives this layout's root; parent is still passed so that the inflater can build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.activity_add_class, parent, false);
    // A true attachToParent needs a non-null parent, because a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClassBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_class_name;
      // findViewById searches rootView and its descendants, and the result is cast to EditText on
      // assignment. A view of another type under this id therefore throws ClassCastException
      // instead of taking the break.
      EditText etClassName = rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete_teacher;
      ImageView ivDeleteTeacher = rootView.findViewById(id);
      if (ivDeleteTeacher == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      // Fetched as a plain View because it is passed to the header binding's bind and not stored
      // directly.
      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // Anything the header binding throws propagates unchanged and skips the missing-id message
      // below.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_selected_teacher;
      TextView tvSelectedTeacher = rootView.findViewById(id);
      if (tvSelectedTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityAddClassBinding((LinearLayout) rootView, etClassName, ivCover,
          ivDeleteTeacher, llTeacher, binding_titleContent, tvSelectedTeacher, tvTeacher);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing
    // tv_teacher, for example, is reported by its full resource name ending in id/tv_teacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
