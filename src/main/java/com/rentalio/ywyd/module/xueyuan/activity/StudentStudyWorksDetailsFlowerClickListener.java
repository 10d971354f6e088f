package com.rentalio.ywyd.module.xueyuan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds eight views from the flower popup and forwards each click to
 * activity._lambda$showPopupFlower$17$StudentStudyWorksDetailsActivity.
 */
public final class StudentStudyWorksDetailsFlowerClickListener
implements View.OnClickListener {
   public final StudentStudyWorksDetailsActivity activity;

   public final TextView textView1;
   public final TextView textView2;
   public final LinearLayout layout1;
   public final TextView textView3;
   public final TextView textView4;
   public final TextView textView5;
   public final TextView textView6;
   public final LinearLayout layout2;

   /**
    * Arguments must follow the target method's order: two TextViews, a LinearLayout, four
    * TextViews, then a LinearLayout.
    */
   public StudentStudyWorksDetailsFlowerClickListener(
            StudentStudyWorksDetailsActivity activity,
            TextView textView1,
            TextView textView2,
            LinearLayout layout1,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            LinearLayout layout2
       ) {
      this.activity = activity;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.layout1 = layout1;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.layout2 = layout2;
   }

   @Override
   public final void onClick(View v) {
      // The clicked view is passed last, after the stored views in constructor order.
      activity._lambda$showPopupFlower$17$StudentStudyWorksDetailsActivity(
           textView1,
           textView2,
           layout1,
           textView3,
           textView4,
           textView5,
           textView6,
           layout2,
            v);
   }
}
