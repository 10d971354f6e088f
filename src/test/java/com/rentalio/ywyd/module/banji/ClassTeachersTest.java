/*
 * Covers a class's teacher tab and member profiles on the teacher side. Teachers are assigned and
 * removed through the chooser screen opened by tv_add: ticking a teacher assigns it, and unticking
 * an assigned teacher removes it. The state filter and row menu act on the TeacherFragment list
 * captured after switching tabs. Profiles of students and teachers open the same
 * StudentClassMemberInfoActivity, which the title text and the reward section tell apart.
 */
package com.rentalio.ywyd.module.banji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.ClassChooseTeacherActivity;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentClassMemberInfoActivity;
import com.rentalio.ywyd.module.banji.fragment.StudentFragment;
import com.rentalio.ywyd.module.banji.fragment.TeacherFragment;

import org.junit.Test;

/** A class's teachers: list, filter, add and remove; a member's profile. */
public class ClassTeachersTest extends ClassTestBase {

    @Test
    public void teachersAreFilteredAddedAndRemoved() {
        ClassDetailsActivity details = openClass("启蒙一班");
        click(details, R.id.tv_teacher);
        RecyclerView teachers = list(frag(details, TeacherFragment.class));
        // The head teacher's row shows the tv_main_teacher badge, and the other teacher's status
        // reads 使用中.
        assertEquals(View.VISIBLE, row(teachers, "李老师").findViewById(R.id.tv_main_teacher).getVisibility());
        assertTrue(shows(row(teachers, "王校长"), "使用中"));

        click(details, R.id.tv_add);
        ClassChooseTeacherActivity choose = next(details, ClassChooseTeacherActivity.class);
        tap(row(choose.findViewById(R.id.recyclerView), "赵老师"));
        click(choose, R.id.tv_confirm);
        waitForToast("分配成功");
        // A newly assigned teacher appears with status 禁用中.
        assertTrue(shows(row(teachers, "赵老师"), "禁用中"));

        // The state filter button is looked up in the fragment's own view each time rather than
        // through the list.
        tap(frag(details, TeacherFragment.class).getView().findViewById(R.id.ll_state));
        tap(popup(R.id.tv_deactivate));
        // The deactivated filter keeps only disabled teachers, and the all filter brings the
        // others back.
        waitUntil("only the disabled", () -> shows(teachers, "赵老师") && !shows(teachers, "李老师"));
        tap(frag(details, TeacherFragment.class).getView().findViewById(R.id.ll_state));
        tap(popup(R.id.tv_all));
        row(teachers, "李老师");

        tap(row(teachers, "赵老师").findViewById(R.id.ll_setting2));
        clickPopupText("删除");
        // Deleting from a teacher's row menu needs no confirm dialog, unlike removing a student.
        waitForToast("移除成功");
        waitUntil("removed", () -> !shows(teachers, "赵老师"));

        click(details, R.id.tv_add);
        ClassChooseTeacherActivity again = next(details, ClassChooseTeacherActivity.class);
        tap(row(again.findViewById(R.id.recyclerView), "王校长"));
        click(again, R.id.tv_confirm);
        // Tapping an already assigned teacher in the chooser unticks it, so confirming removes
        // that teacher and reports 移除成功 while the head teacher stays.
        waitForToast("移除成功");
        waitUntil("unticked one gone", () -> !shows(teachers, "王校长") && shows(teachers, "李老师"));
    }

    @Test
    public void membersOpenTheirProfiles() {
        ClassDetailsActivity details = openClass("启蒙一班");
        tap(row(list(frag(details, StudentFragment.class)), "明明"));
        StudentClassMemberInfoActivity student = next(details, StudentClassMemberInfoActivity.class);
        // The title text tells student mode from teacher mode, and it is polled because the
        // profile loads asynchronously.
        waitUntil("the student", () -> shows(student.findViewById(android.R.id.content), "学员信息"));
        assertEquals("小明", ((TextView) student.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("12", ((TextView) student.findViewById(R.id.tv_stars)).getText().toString());
        assertEquals("性别：男", ((TextView) student.findViewById(R.id.tv_sex)).getText().toString());

        click(details, R.id.tv_teacher);
        tap(row(list(frag(details, TeacherFragment.class)), "李老师"));
        StudentClassMemberInfoActivity teacher = next(details, StudentClassMemberInfoActivity.class);
        waitUntil("the teacher", () -> shows(teacher.findViewById(android.R.id.content), "老师信息"));
        assertEquals("昵称：李老师", ((TextView) teacher.findViewById(R.id.tv_teacher_name)).getText().toString());
        // The reward section is hidden on a teacher's profile.
        assertFalse(teacher.findViewById(R.id.ll_reward).isShown());
    }
}
