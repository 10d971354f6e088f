/*
 * Gives typed access to the 20 views of the clock-in task release form layout. It follows the same
 * pattern as the classroom task release binding, but has a described text input and a duration
 * text view, and no time radio group or choose-time container. bind is the single factory: it
 * resolves each view by id in order and passes them to a private constructor that stores them in
 * final fields. Both inflate overloads create the tree and then delegate to bind. A missing view
 * ends binding with an exception naming the first absent id.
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

public final class ActivityReleaseClockInTaskBinding implements ViewBinding {
  /**
   * Root LinearLayout of the form, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edDescribed;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as the project's CornerAllImageView. If the view under iv_cover is of an unrelated
   * class, the generic findViewById result throws ClassCastException on assignment.
   */
  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final RadioButton rbSelectObject1;

  @NonNull
  public final RadioButton rbSelectObject2;

  @NonNull
  public final RadioGroup rgSelectObject;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDuration;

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

  /**
   * Private, so bind is the only source of instances, and every field has been checked for null
   * before this runs.
   */
  private ActivityReleaseClockInTaskBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edDescribed, @NonNull EditText edName, @NonNull EditText edRemark,
      @NonNull ImageView ivBack, @NonNull CornerAllImageView ivCover,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llStudent,
      @NonNull RadioButton rbSelectObject1, @NonNull RadioButton rbSelectObject2,
      @NonNull RadioGroup rgSelectObject, @NonNull RelativeLayout rlCover,
      @NonNull TextView tvClassName, @NonNull TextView tvDuration, @NonNull TextView tvEndTime,
      @NonNull TextView tvSave, @NonNull TextView tvSavePublish, @NonNull TextView tvSelectClass,
      @NonNull TextView tvSelectStudent, @NonNull TextView tvStartTime,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.edDescribed = edDescribed;
    this.edName = edName;
    this.edRemark = edRemark;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llClass = llClass;
    this.llStudent = llStudent;
    this.rbSelectObject1 = rbSelectObject1;
    this.rbSelectObject2 = rbSelectObject2;
    this.rgSelectObject = rgSelectObject;
    this.rlCover = rlCover;
    this.tvClassName = tvClassName;
    this.tvDuration = tvDuration;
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
  public static ActivityReleaseClockInTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseClockInTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the returned view is the layout root, not the parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_release_clock_in_task, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseClockInTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A null result breaks out of this block, skips the return, and leaves id at the failing id.
    // For example, if ed_described is absent, no later lookup runs and the message names
    // ed_described.
    missingId: {
      id = R.id.ed_described;
      EditText edDescribed = rootView.findViewById(id);
      if (edDescribed == null) {
        break missingId;
      }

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
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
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

      // Checked between tv_class_name and tv_end_time. If both tv_duration and tv_end_time are
      // missing, tv_duration is the one reported.
      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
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

      // Requires the root to be a LinearLayout. The argument order must match the constructor's
      // parameters one for one.
      return new ActivityReleaseClockInTaskBinding((LinearLayout) rootView, edDescribed, edName,
          edRemark, ivBack, ivCover, llClass, llStudent, rbSelectObject1, rbSelectObject2,
          rgSelectObject, rlCover, tvClassName, tvDuration, tvEndTime, tvSave, tvSavePublish,
          tvSelectClass, tvSelectStudent, tvStartTime, tvStudentName);
    }
    // Reached only after a break. getResourceName maps the id to its package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
