/*
 * Gives typed access to the 24 views of the classroom task release form layout. Those views are
 * text inputs, a cover image, radio buttons in two groups, and the text views for class, student,
 * start and end time, and the two save actions. Both inflate overloads end in bind, which resolves
 * every view by id in a fixed order and passes them all to a private constructor. The binding
 * holds no other state, so a caller reads and writes the form only through these final fields. A
 * layout that lacks any one of the ids cannot be bound.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ActivityReleaseClassroomTaskBinding implements ViewBinding {
  /**
   * Root of the form's tree. getRoot returns this same LinearLayout, which callers use as the
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView ivBack;

  /**
   * A project view type. bind returns it as a CornerAllImageView through findViewById's generic
   * result, so a view of another class under iv_cover throws ClassCastException while binding.
   */
  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final RadioButton rbSelectObject1;

  @NonNull
  public final RadioButton rbSelectObject2;

  @NonNull
  public final RadioButton rbSelectTimeCustom;

  @NonNull
  public final RadioButton rbSelectTimeToday;

  @NonNull
  public final RadioButton rbSelectTimeTomorrow;

  @NonNull
  public final RadioButton rbSelectTimeWeek;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final RadioGroup rgSelectObject;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSavePublish;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSelectStudent;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStudentName;

  private ActivityReleaseClassroomTaskBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edName, @NonNull EditText edRemark, @NonNull ImageView ivBack,
      @NonNull CornerAllImageView ivCover, @NonNull LinearLayout llChooseTime,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llStudent,
      @NonNull RadioButton rbSelectObject1, @NonNull RadioButton rbSelectObject2,
      @NonNull RadioButton rbSelectTimeCustom, @NonNull RadioButton rbSelectTimeToday,
      @NonNull RadioButton rbSelectTimeTomorrow, @NonNull RadioButton rbSelectTimeWeek,
      @NonNull RadioGroup rgSelect, @NonNull RadioGroup rgSelectObject,
      @NonNull RelativeLayout rlCover, @NonNull TextView tvClassName, @NonNull TextView tvEndTime,
      @NonNull TextView tvSave, @NonNull TextView tvSavePublish, @NonNull TextView tvSelectClass,
      @NonNull TextView tvSelectStudent, @NonNull TextView tvStartTime,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.edName = edName;
    this.edRemark = edRemark;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llChooseTime = llChooseTime;
    this.llClass = llClass;
    this.llStudent = llStudent;
    this.rbSelectObject1 = rbSelectObject1;
    this.rbSelectObject2 = rbSelectObject2;
    this.rbSelectTimeCustom = rbSelectTimeCustom;
    this.rbSelectTimeToday = rbSelectTimeToday;
    this.rbSelectTimeTomorrow = rbSelectTimeTomorrow;
    this.rbSelectTimeWeek = rbSelectTimeWeek;
    this.rgSelect = rgSelect;
    this.rgSelectObject = rgSelectObject;
    this.rlCover = rlCover;
    this.tvClassName = tvClassName;
    this.tvEndTime = tvEndTime;
    this.tvSave = tvSave;
    this.tvSavePublish = tvSavePublish;
    this.tvSelectClass = tvSelectClass;
    this.tvSelectStudent = tvSelectStudent;
    this.tvStartTime = tvStartTime;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseClassroomTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseClassroomTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With a parent, a true value would make inflate
    // return the parent, and bind would then run on the wrong root. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.activity_release_classroom_task, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent must then be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseClassroomTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any null lookup skip the constructor call and fall through to the
    // error code. At that point id still holds the failing id.
    missingId: {
      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_remark;
      EditText edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The lookup is typed as the custom image class. A plain ImageView with this id would be
      // found but would fail the implicit cast.
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_choose_time;
      LinearLayout llChooseTime = rootView.findViewById(id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = rootView.findViewById(id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_student;
      LinearLayout llStudent = rootView.findViewById(id);
      if (llStudent == null) {
        break missingId;
      }

      id = R.id.rb_select_object_1;
      RadioButton rbSelectObject1 = rootView.findViewById(id);
      if (rbSelectObject1 == null) {
        break missingId;
      }

      id = R.id.rb_select_object_2;
      RadioButton rbSelectObject2 = rootView.findViewById(id);
      if (rbSelectObject2 == null) {
        break missingId;
      }

      id = R.id.rb_select_time_custom;
      RadioButton rbSelectTimeCustom = rootView.findViewById(id);
      if (rbSelectTimeCustom == null) {
        break missingId;
      }

      id = R.id.rb_select_time_today;
      RadioButton rbSelectTimeToday = rootView.findViewById(id);
      if (rbSelectTimeToday == null) {
        break missingId;
      }

      id = R.id.rb_select_time_tomorrow;
      RadioButton rbSelectTimeTomorrow = rootView.findViewById(id);
      if (rbSelectTimeTomorrow == null) {
        break missingId;
      }

      id = R.id.rb_select_time_week;
      RadioButton rbSelectTimeWeek = rootView.findViewById(id);
      if (rbSelectTimeWeek == null) {
        break missingId;
      }

      // The two RadioGroup lookups run after every radio button has been resolved. If
      // rb_select_time_week and rg_select are both absent, the reported id is rb_select_time_week,
      // because it is checked first.
      id = R.id.rg_select;
      RadioGroup rgSelect = rootView.findViewById(id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.rg_select_object;
      RadioGroup rgSelectObject = rootView.findViewById(id);
      if (rgSelectObject == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_publish;
      TextView tvSavePublish = rootView.findViewById(id);
      if (tvSavePublish == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = rootView.findViewById(id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.tv_select_student;
      TextView tvSelectStudent = rootView.findViewById(id);
      if (tvSelectStudent == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, so adding a view means updating the field, the constructor
      // and this call together.
      return new ActivityReleaseClassroomTaskBinding((LinearLayout) rootView, edName, edRemark,
          ivBack, ivCover, llChooseTime, llClass, llStudent, rbSelectObject1, rbSelectObject2,
          rbSelectTimeCustom, rbSelectTimeToday, rbSelectTimeTomorrow, rbSelectTimeWeek, rgSelect,
          rgSelectObject, rlCover, tvClassName, tvEndTime, tvSave, tvSavePublish, tvSelectClass,
          tvSelectStudent, tvStartTime, tvStudentName);
    }
    // Runs only after a break. The numeric id is turned into its full resource name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
