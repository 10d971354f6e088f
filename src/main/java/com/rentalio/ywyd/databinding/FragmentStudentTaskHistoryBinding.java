/*
 * Wraps the task-history fragment layout's bar chart and total label in typed final fields.
 * inflate builds a new view tree and passes its root to bind, which finds both views and
 * constructs the binding only if both exist. getRoot returns the LinearLayout root for the
 * fragment to show.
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
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binds the views of fragment_student_task_history.
 * The root must be a LinearLayout, or bind throws ClassCastException.
 */
public final class FragmentStudentTaskHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MPAndroidChart's BarChart, so the chart API is reachable from this field without a
   * cast.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private FragmentStudentTaskHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by one nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_student_task_history, parent, false);
    // true needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTaskHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The chart is checked first; if bar_chart is absent, id keeps that value and tv_total is
      // not searched.
      id = R.id.bar_chart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new FragmentStudentTaskHistoryBinding((LinearLayout) rootView, barChart, tvTotal);
    }
    // The qualified name of the failing id goes into the message, not the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
