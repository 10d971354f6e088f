/*
 * Holds typed references to the views of activity_student_main, a RelativeLayout screen with two
 * CircleImageView heads, six LinearLayout entries, a RecyclerView and five TextViews. Inflation
 * goes through inflate, which passes the tree to bind. bind looks up fourteen child views in a
 * fixed order and creates the instance only after every one is found. The mainPage field has no
 * lookup of its own: it is the root itself, so mainPage and getRoot return the same view.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityStudentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivStudentHead;

  @NonNull
  public final LinearLayout llDjcp;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoSetting;

  @NonNull
  public final LinearLayout llMyClass;

  @NonNull
  public final LinearLayout llMyTask;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Refers to the same RelativeLayout as rootView. bind assigns it by casting the root, not by a
   * findViewById call.
   */
  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGong;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedFlower;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStudentName;

  private ActivityStudentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivStudentHead,
      @NonNull LinearLayout llDjcp, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llInfoSetting, @NonNull LinearLayout llMyClass,
      @NonNull LinearLayout llMyTask, @NonNull LinearLayout llSetting,
      @NonNull RelativeLayout mainPage, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGong, @NonNull TextView tvName, @NonNull TextView tvRedFlower,
      @NonNull TextView tvStar, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivStudentHead = ivStudentHead;
    this.llDjcp = llDjcp;
    this.llInfo = llInfo;
    this.llInfoSetting = llInfoSetting;
    this.llMyClass = llMyClass;
    this.llMyTask = llMyTask;
    this.llSetting = llSetting;
    this.mainPage = mainPage;
    this.recyclerView = recyclerView;
    this.tvGong = tvGong;
    this.tvName = tvName;
    this.tvRedFlower = tvRedFlower;
    this.tvStar = tvStar;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the returned root is not attached anywhere. The caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so it can build matching layout params; addView attaches the
   * view only when attachToParent is true. In that case parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStudentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in field order. The first null result stops the
   * search, so when several views are missing, only the earliest one in this order is reported.
   * For example, if both tv_name and tv_star are absent, the exception names tv_name.
   */
  @NonNull
  public static ActivityStudentMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_student_head;
      CircleImageView ivStudentHead = rootView.findViewById(id);
      if (ivStudentHead == null) {
        break missingId;
      }

      id = R.id.ll_djcp;
      LinearLayout llDjcp = rootView.findViewById(id);
      if (llDjcp == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_info_setting;
      LinearLayout llInfoSetting = rootView.findViewById(id);
      if (llInfoSetting == null) {
        break missingId;
      }

      id = R.id.ll_my_class;
      LinearLayout llMyClass = rootView.findViewById(id);
      if (llMyClass == null) {
        break missingId;
      }

      id = R.id.ll_my_task;
      LinearLayout llMyTask = rootView.findViewById(id);
      if (llMyTask == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a RelativeLayout therefore
      // fails with ClassCastException, even when later views such as recyclerView are also
      // missing.
      RelativeLayout mainPage = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gong;
      TextView tvGong = rootView.findViewById(id);
      if (tvGong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_flower;
      TextView tvRedFlower = rootView.findViewById(id);
      if (tvRedFlower == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // rootView and mainPage both receive the same root view object.
      return new ActivityStudentMainBinding((RelativeLayout) rootView, ivHead, ivStudentHead,
          llDjcp, llInfo, llInfoSetting, llMyClass, llMyTask, llSetting, mainPage, recyclerView,
          tvGong, tvName, tvRedFlower, tvStar, tvStudentName);
    }
    // Reached only by a break, with id still holding the id that failed. getResourceName converts
    // it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
