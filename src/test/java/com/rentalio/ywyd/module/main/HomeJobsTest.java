/*
 * Logs in as each kind of user and checks the home screen that opens. The admin, teacher and
 * student homes all show the reading categories, and each tile or quick link starts its screen.
 * assertStarts taps a view and compares the class of the next started intent, so tiles are checked
 * one at a time, each intent read off before the next tap. The teacher home keeps its quick links
 * in a drawer that must be swiped open first.
 */
package com.rentalio.ywyd.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.ClassManagementActivity;
import com.rentalio.ywyd.module.banji.activity.StudentMyClassActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationActivity;
import com.rentalio.ywyd.module.login.activity.SystemSettingActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoStudentActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoTeacherActivity;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.renwu.activity.StudentMyTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;
import com.rentalio.ywyd.module.yuangong.activity.EmployeeManagementActivity;

import org.junit.Test;

/** The teachers' homes and the student's home. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Compares class names only, not extras, so two tiles leading to the same screen with
     * different options pass alike.
     */
    private static void assertStarts(Activity home, int tile, Class<?> screen) {
        click(home, tile);
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertReadingCategoriesShown(Activity home) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The list fills after loading, so the test waits for rows before reading their texts.
        waitUntil("reading categories", () -> list.getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(list).contains("分级阅读"));
    }

    /**
     * Account 13900000001 gets MainActivity, whose tiles lead to the employee, student, class and
     * task screens.
     */
    @Test
    public void adminHomeShowsTheTeacherTheTilesAndTheReadingList() {
        MainActivity home = logIn("13900000001", "123456", true, MainActivity.class);
        assertEquals("王校长", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertReadingCategoriesShown(home);
        assertStarts(home, R.id.ll_info, UserInfoTeacherActivity.class);
        assertStarts(home, R.id.ll_yg, EmployeeManagementActivity.class);
        assertStarts(home, R.id.ll_xy, StudentManagementActivity.class);
        assertStarts(home, R.id.ll_bj, ClassManagementActivity.class);
        // Both task tiles open TaskHomeActivity; only the class is compared.
        assertStarts(home, R.id.ll_ktrw, TaskHomeActivity.class);
        assertStarts(home, R.id.ll_dkrw, TaskHomeActivity.class);
    }

    @Test
    public void teacherHomeHasTheDrawerOfQuickLinks() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        assertReadingCategoriesShown(home);
        assertStarts(home, R.id.ll_info, UserInfoTeacherActivity.class);
        // The quick links sit in the drawer, so it is opened before they are clicked.
        swipeOpenTheDrawer(home);
        assertStarts(home, R.id.tv_quick_class, ClassManagementActivity.class);
        assertStarts(home, R.id.tv_quick_student, StudentManagementActivity.class);
        // The four task links all start TaskHomeActivity, so one loop checks them with the same
        // expected class.
        for (int link : new int[]{R.id.tv_quick_publish, R.id.tv_quick_published, R.id.tv_quick_comment, R.id.tv_quick_complete}) {
            assertStarts(home, link, TaskHomeActivity.class);
        }
    }

    /**
     * The seeded student shows 12 stars, 3 red flowers and 2 in tv_gong; the test waits on the
     * stars field because it fills after loading.
     */
    @Test
    public void studentHomeShowsTheStudentsRewardsAndTiles() {
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        TextView stars = home.findViewById(R.id.tv_star);
        waitUntil("student info", () -> stars.getText().length() > 0);
        assertEquals("小明", ((TextView) home.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("12", stars.getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_red_flower)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_gong)).getText().toString());
        assertReadingCategoriesShown(home);
        assertStarts(home, R.id.ll_info_setting, UserInfoStudentActivity.class);
        assertStarts(home, R.id.ll_my_class, StudentMyClassActivity.class);
        assertStarts(home, R.id.ll_my_task, StudentMyTaskActivity.class);
        assertStarts(home, R.id.ll_djcp, GradeEvaluationActivity.class);
        assertStarts(home, R.id.ll_setting, SystemSettingActivity.class);
    }
}
