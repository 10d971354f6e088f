/*
 * Keeps typed references to the views of the add-employee layout. The inflate overloads create the
 * layout, optionally add it to a parent, and always finish in bind. bind resolves five child views
 * in a fixed order and binds the included title header through its own binding class. It
 * constructs the object only when all five are present; otherwise it throws on the first id that
 * is missing.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityAddEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the header's binding object, through which the included header's children are reached.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvRole;

  private ActivityAddEmployeeBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etNickname, @NonNull RecyclerView recyclerView,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etNickname = etNickname;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached, with no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view itself, which keeps the returned view the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_add_employee, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmployeeBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment casts the result to RecyclerView, so a view of a different type under this
      // id throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // Exceptions from the header binding propagate as they are rather than through the
      // missing-id message.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityAddEmployeeBinding((LinearLayout) rootView, etMobile, etNickname,
          recyclerView, binding_titleContent, tvRole);
    }
    // id holds the lookup that failed; a missing tv_role, for example, is reported by its resource
    // name ending in id/tv_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
