package com.rentalio.ywyd.module.xueyuan;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.activity.StudentDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;

import org.junit.Test;

public class StudentDetailsTest extends StudentTestBase {

    @Test
    public void explore() {
        StudentManagementActivity list = openStudents();
        row(list.findViewById(R.id.recyclerView), "明明").performClick();
        StudentDetailsActivity d = next(list, StudentDetailsActivity.class);
        for (int t = 0; t < 6; t++) {
            for (int k = 0; k < 30; k++) { waitUntil("x", () -> true); sleep(30); }
            System.out.println("TAB " + t + " " + visibleTexts(d.getWindow().getDecorView()));
            if (t < 5) rows(d.findViewById(R.id.recyclerView_left)).get(t + 1).performClick();
        }
    }
}
