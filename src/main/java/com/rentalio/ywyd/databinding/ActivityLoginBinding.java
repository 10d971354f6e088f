/*
 * Holds references to the views of the activity_login layout under a RelativeLayout root: phone
 * and password fields, a student and a teacher area with their background views and labels, an
 * agreement row with its text, and a login label. inflate builds the tree and hands the root to
 * bind, which looks up all eleven children in a fixed order. The object is built only if each
 * lookup succeeds; otherwise bind throws with the resource name of the first missing ID.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgStudent and bgTeacher are typed as plain View, so any widget with those IDs is accepted; the
   * other fields require their declared type, and a mismatch throws ClassCastException during
   * lookup.
   */
  @NonNull
  public final View bgStudent;

  @NonNull
  public final View bgTeacher;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edUserphone;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlStudent;

  @NonNull
  public final RelativeLayout rlTeacher;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees the non-null
   * arguments.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull View bgStudent,
      @NonNull View bgTeacher, @NonNull EditText edPassword, @NonNull EditText edUserphone,
      @NonNull LinearLayout llAgreement, @NonNull RelativeLayout rlStudent,
      @NonNull RelativeLayout rlTeacher, @NonNull TextView tvAgreement, @NonNull TextView tvLogin,
      @NonNull TextView tvStudent, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.bgStudent = bgStudent;
    this.bgTeacher = bgTeacher;
    this.edPassword = edPassword;
    this.edUserphone = edUserphone;
    this.llAgreement = llAgreement;
    this.rlStudent = rlStudent;
    this.rlTeacher = rlTeacher;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params while attaching is left to the next step, so
    // the value returned here is always the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found;
    // views checked later are never looked up.
    missingId: {
      id = R.id.bg_student;
      View bgStudent = rootView.findViewById(id);
      if (bgStudent == null) {
        break missingId;
      }

      id = R.id.bg_teacher;
      View bgTeacher = rootView.findViewById(id);
      if (bgTeacher == null) {
        break missingId;
      }

      // The IDs mix camelCase such as edPassword with snake_case such as bg_student; lookups use
      // exactly the names the layout declares, so renaming an ID in the layout means changing it
      // here too.
      id = R.id.edPassword;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edUserphone;
      EditText edUserphone = rootView.findViewById(id);
      if (edUserphone == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rl_student;
      RelativeLayout rlStudent = rootView.findViewById(id);
      if (rlStudent == null) {
        break missingId;
      }

      id = R.id.rl_teacher;
      RelativeLayout rlTeacher = rootView.findViewById(id);
      if (rlTeacher == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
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

      // The root is cast to RelativeLayout only after all children are found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, bgStudent, bgTeacher, edPassword,
          edUserphone, llAgreement, rlStudent, rlTeacher, tvAgreement, tvLogin, tvStudent,
          tvTeacher);
    }
    // Converts the failing numeric ID into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
