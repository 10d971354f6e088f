/*
 * Gives typed access to the views of the add-student layout: four text inputs, a list, three text
 * labels and an included title header. Both inflate overloads create the layout and end in bind.
 * bind resolves nine child views in a fixed order, stopping at the first one that is absent and
 * throwing with that id's resource name. A complete instance is built only after every lookup
 * succeeds. The included header is wrapped in its own binding object rather than kept as a plain
 * view.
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

public final class ActivityAddStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etRemarksNickname;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding object of the included header; the header's children are reached through it.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so only bind creates instances, and only after each of its nine lookups has
   * succeeded.
   */
  private ActivityAddStudentBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etNickname, @NonNull EditText etRemarks,
      @NonNull EditText etRemarksNickname, @NonNull RecyclerView recyclerView,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvBirthday,
      @NonNull TextView tvGrade, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etNickname = etNickname;
    this.etRemarks = etRemarks;
    this.etRemarksNickname = etRemarksNickname;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.tvBirthday = tvBirthday;
    this.tvGrade = tvGrade;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout that bind cast, not a container wrapped around it.
    return rootView;
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and no parent exists to build layout params
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root; attaching,
    // when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_add_student, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStudentBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_mobile;
      // findViewById searches rootView and all its descendants, and the assignment casts the
      // result to EditText. A view of another type under this id therefore throws
      // ClassCastException instead of reaching the break.
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      // et_remarks_nickname is a separate id from et_nickname, so both must exist in the layout;
      // if either is absent, bind fails naming it.
      id = R.id.et_remarks_nickname;
      EditText etRemarksNickname = rootView.findViewById(id);
      if (etRemarksNickname == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // Kept as a plain View because it is handed to the header binding's bind instead of being
      // stored.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // If the header binding throws, that exception propagates unchanged and the missing-id path
      // below is skipped.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityAddStudentBinding((LinearLayout) rootView, etMobile, etNickname, etRemarks,
          etRemarksNickname, recyclerView, binding_titleContent, tvBirthday, tvGrade, tvSex);
    }
    // After a break, id still names the lookup that failed; a missing tv_sex, for example, is
    // reported by its full resource name ending in id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
