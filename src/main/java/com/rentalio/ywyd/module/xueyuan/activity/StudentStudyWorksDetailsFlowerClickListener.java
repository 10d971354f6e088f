/*
 * Captures eight popup views at construction and, on each click, passes them with the clicked view
 * to StudentStudyWorksDetailsActivity.selectFlowerOption. The activity's handler does the work, so
 * one instance per option can share it.
 */
package com.rentalio.ywyd.module.xueyuan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds eight views from the flower popup and forwards each click to
 * activity.selectFlowerOption.
 */
public final class StudentStudyWorksDetailsFlowerClickListener
implements View.OnClickListener {
   /**
    * Kept as a strong reference for as long as a view holds this listener.
    */
   public final StudentStudyWorksDetailsActivity activity;

   public final TextView tvNum;
   public final TextView tvUnit;
   public final LinearLayout llOther;
   public final TextView tvOtherNum;
   public final TextView tvOtherUnit;
   public final TextView tvOther2Num;
   public final TextView tvOther2Unit;
   public final LinearLayout llOther2;

   /**
    * Assigns each argument once into public final fields, so the view set is fixed for the
    * listener's lifetime; no null checks are made.
    */
   public StudentStudyWorksDetailsFlowerClickListener(
            StudentStudyWorksDetailsActivity activity,
            TextView tvNum,
            TextView tvUnit,
            LinearLayout llOther,
            TextView tvOtherNum,
            TextView tvOtherUnit,
            TextView tvOther2Num,
            TextView tvOther2Unit,
            LinearLayout llOther2
       ) {
      this.activity = activity;
      this.tvNum = tvNum;
      this.tvUnit = tvUnit;
      this.llOther = llOther;
      this.tvOtherNum = tvOtherNum;
      this.tvOtherUnit = tvOtherUnit;
      this.tvOther2Num = tvOther2Num;
      this.tvOther2Unit = tvOther2Unit;
      this.llOther2 = llOther2;
   }

   @Override
   public final void onClick(View v) {
      // The clicked view is passed last, after the eight views, in the same order as the
      // constructor parameters.
      activity.selectFlowerOption(
           tvNum,
           tvUnit,
           llOther,
           tvOtherNum,
           tvOtherUnit,
           tvOther2Num,
           tvOther2Unit,
           llOther2,
            v);
   }
}
