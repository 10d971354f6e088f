/*
 * Tests the class module from a student login. The student reaches their classes from the home
 * tile, searches them, and opens one class to read its members, tasks and rankings. That screen is
 * then rebuilt from a saved bundle after the ranking fragment's static class id is cleared, which
 * checks that the tabs restore without stacking and the ranking still loads. A class task screen
 * splits into the student's own items and a per-student completion list.
 */
package com.rentalio.ywyd.module.banji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassDetailsTaskActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassMemberInfoActivity;
import com.rentalio.ywyd.module.banji.activity.StudentMyClassActivity;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingCompleteFragment;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingFragment;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingStarFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsMemberFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsTaskClassDetailsFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsTaskFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassDetailsTaskMyTaskFragment;
import com.rentalio.ywyd.module.banji.fragment.StudentClassroomTasksFragment;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The student's classes, a class's members, tasks and ranking, a class task; rankings and member profiles on the student side. */
public class StudentClassTest extends ClassTestBase {

    /**
     * Logs in with the admin flag cleared, so the student home screen opens instead of the teacher
     * one.
     */
    private static StudentMyClassActivity myClasses() {
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        click(home, R.id.ll_my_class);
        return next(home, StudentMyClassActivity.class);
    }

    /**
     * Opens the seeded class this student belongs to. Most tests here start from its details
     * screen.
     */
    private static StudentClassDetailsActivity myClass() {
        StudentMyClassActivity classes = myClasses();
        tap(row(classes.findViewById(R.id.recyclerView), "启蒙一班"));
        return next(classes, StudentClassDetailsActivity.class);
    }

    @Test
    public void myClassesAreListedAndSearched() {
        StudentMyClassActivity screen = myClasses();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(shows(row(list, "启蒙一班"), "李老师"));
        // The class the student has not joined must not be listed.
        assertFalse(shows(list, "进阶二班"));

        click(screen, R.id.tv_search);
        type(popup(R.id.et_class_name), "进阶");
        tap(popup(R.id.tvConfirm));
        // A class-name search for an unjoined class leaves no row to wait for, so the adapter's
        // item count is polled for zero.
        waitUntil("no class", () -> list.getAdapter().getItemCount() == 0);
        click(screen, R.id.tv_search);
        // A teacher-name prefix search brings the class back, so each search replaces the filter
        // of the one before.
        type(popup(R.id.et_teacher_name), "李");
        tap(popup(R.id.tvConfirm));
        row(list, "启蒙一班");
    }

    @Test
    public void classDetailsShowMembersTasksAndRanking() {
        StudentClassDetailsActivity details = myClass();
        // The header reads 2人 even though the member list also shows the teachers.
        assertEquals("2人", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());
        RecyclerView members = list(frag(details, StudentClassDetailsMemberFragment.class));
        assertTrue(shows(row(members, "李老师"), "班主任"));
        assertTrue(shows(row(members, "王校长"), "老师"));
        click(details, R.id.tv_search);
        type(popup(R.id.et_content), "红");
        tap(popup(R.id.tvConfirm));
        // The search matches student names and hides teacher rows.
        waitUntil("a student found by name", () -> shows(members, "小红") && !shows(members, "李老师"));
        tap(row(members, "小红"));
        StudentClassMemberInfoActivity info = next(details, StudentClassMemberInfoActivity.class);
        waitUntil("the member", () -> "小红".equals(((TextView) info.findViewById(R.id.tv_student_name)).getText().toString()));
        // The profile reached from the student side shows that student's flower count.
        assertEquals("6", ((TextView) info.findViewById(R.id.tv_flower)).getText().toString());

        clickOwn(details, R.id.tv_task);
        row(list(frag(details, StudentClassroomTasksFragment.class)), "第一周阅读任务");

        clickOwn(details, R.id.tv_ranking);
        // Reuses ClassRankingTest.ranks; the student side sees the same seeded totals as the
        // teacher side.
        ClassRankingTest.ranks(list(frag(details, ClassDetailsRankingStarFragment.class)), "小明 12", "小红 5");
        click(details, R.id.tv_complete);
        ClassRankingTest.ranks(list(frag(details, ClassDetailsRankingCompleteFragment.class)), "小明 1/3", "小红 0/3");

        // the system ends the process while the task and ranking tabs were open, then restores the screen
        ActivityController<StudentClassDetailsActivity> before = Robolectric.buildActivity(StudentClassDetailsActivity.class, details.getIntent()).setup();
        // A second screen is built from the same intent, and its task and ranking tabs are
        // switched so that nested tab state exists when the state is saved.
        clickOwn(before.get(), R.id.tv_task);
        click(before.get(), R.id.tv_clock_in);
        clickOwn(before.get(), R.id.tv_ranking);
        click(before.get(), R.id.tv_complete);
        Bundle saved = new Bundle();
        // State is saved before pause, stop and destroy, in the order a backgrounded screen goes
        // through.
        before.saveInstanceState(saved).pause().stop().destroy();
        ClassDetailsRankingFragment.class_id = 0; // a new process starts with the statics unset
        // The saved bundle is passed to setup so the fragments come back from saved state rather
        // than being created fresh.
        StudentClassDetailsActivity restored = Robolectric.buildActivity(StudentClassDetailsActivity.class, details.getIntent()).setup(saved).get();
        clickOwn(restored, R.id.tv_task);
        // Each tab container must report exactly one shown tab, so restored and newly added
        // fragments do not overlap.
        assertEquals(1, shownTabs(frag(restored, StudentClassDetailsTaskFragment.class).getChildFragmentManager()));
        clickOwn(restored, R.id.tv_ranking);
        assertEquals(1, shownTabs(frag(restored, ClassDetailsRankingFragment.class).getChildFragmentManager()));
        // The ranking must still load the seeded totals after the static class id was cleared.
        ClassRankingTest.ranks(list(frag(restored, ClassDetailsRankingStarFragment.class)), "小明 12", "小红 5");
    }

    @Test
    public void aClassTaskShowsMyPartAndTheClassSituation() {
        StudentClassDetailsActivity details = myClass();
        clickOwn(details, R.id.tv_task);
        // The row's tv_state view, not the row itself, opens the task screen.
        tap(row(list(frag(details, StudentClassroomTasksFragment.class)), "第一周阅读任务").findViewById(R.id.tv_state));
        StudentClassDetailsTaskActivity task = next(details, StudentClassDetailsTaskActivity.class);
        assertEquals("第一周阅读任务", ((TextView) task.findViewById(R.id.tv_task_name)).getText().toString());
        // The deadline is shown as month-day and 24-hour time.
        assertEquals("01-04 18:00", ((TextView) task.findViewById(R.id.tv_time)).getText().toString());
        RecyclerView mine = list(frag(task, StudentClassDetailsTaskMyTaskFragment.class));
        assertTrue(shows(row(mine, "Phonics Songs"), "待检查"));
        // An item waiting for a check shows no tv_operation button beside its view link.
        assertFalse("no 去完成 beside 去查看", row(mine, "Phonics Songs").findViewById(R.id.tv_operation).isShown());
        assertTrue(shows(row(mine, "Little Bear"), "未完成"));

        clickOwn(task, R.id.tv_class_details);
        RecyclerView all = list(frag(task, StudentClassDetailsTaskClassDetailsFragment.class));
        // Only the logged-in student's row shows tv_isMe, and the ratios match the completed-task
        // ranking.
        assertEquals(View.VISIBLE, row(all, "小明").findViewById(R.id.tv_isMe).getVisibility());
        assertTrue(shows(row(all, "小明"), "1/3"));
        assertTrue(shows(row(all, "小红"), "0/3"));
        assertFalse(row(all, "小红").findViewById(R.id.tv_isMe).isShown());
    }
}
