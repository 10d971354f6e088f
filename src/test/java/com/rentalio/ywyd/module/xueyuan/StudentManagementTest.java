package com.rentalio.ywyd.module.xueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;

import org.junit.Test;

public class StudentManagementTest extends StudentTestBase {

    static void dump(android.view.View v, String ind) {
        System.out.println("WIN " + ind + v + " " + v.isShown());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void listFiltersAndSearchesStudents() {
        StudentManagementActivity list = openStudents();
        System.out.println("TEXTS " + visibleTexts(list.getWindow().getDecorView()));
        click(list, R.id.ll_state);
        popupClick(R.id.tv_ygq);
        waitUntil("expired only", () -> rows(list.findViewById(R.id.recyclerView)).size() == 1);
        System.out.println("TEXTS " + visibleTexts(list.getWindow().getDecorView()));
    }
}
