/*
 * Exercises a class's student tab on the teacher side. Each test opens a seeded class through
 * openClass and takes the list of the shown StudentFragment. It then drives either the per-row
 * menu (the ll_setting2 button, then a popup text) or the add screen. Results are checked on the
 * same list view after the action, on a freshly opened details screen, and for class moves on the
 * student's own login; this depends on the seed being reset before each test.
 */
package com.rentalio.ywyd.module.banji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.ClassChooseStudentActivity;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.StudentMyClassActivity;
import com.rentalio.ywyd.module.banji.activity.StudentShiftActivity;
import com.rentalio.ywyd.module.banji.fragment.StudentFragment;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.xueyuan.activity.OpenVipActivity;

import org.junit.Test;

/** A class's students: remark, renew, change class, remove; bulk add and remove. */
public class ClassMembersTest extends ClassTestBase {

    @Test
    public void studentMenuSetsARemarkNicknameAndRenews() {
        ClassDetailsActivity details = openClass("启蒙一班");
        // The list is captured once and polled later, so it has to refresh in place after each
        // popup action.
        RecyclerView students = list(frag(details, StudentFragment.class));
        tap(row(students, "小红").findViewById(R.id.ll_setting2));
        clickPopupText("修改备注昵称");
        // Confirming the nickname dialog while it is still empty must be refused first.
        tap(popup(R.id.tvConfirm));
        waitForToast("请输入备注昵称");
        type(popup(R.id.et_content), "红红");
        tap(popup(R.id.tvConfirm));
        waitForToast("修改成功");
        // The renamed row shows the remark in place of the name, and its status reads 待开通 before
        // renewal.
        assertTrue(shows(row(students, "红红"), "待开通"));
        click(details, R.id.tv_search);
        type(popup(R.id.et_content), "红红");
        tap(popup(R.id.tvConfirm));
        // Searching by the remark hides the other student from the same list.
        waitUntil("the search", () -> !shows(students, "明明"));

        tap(row(students, "红红").findViewById(R.id.ll_setting2));
        clickPopupText("续费");
        OpenVipActivity vip = next(details, OpenVipActivity.class);
        click(vip, R.id.tv_open);
        // Opening membership on the renewal screen must flip the same row's status to 使用中 once the
        // student list reloads.
        waitUntil("renewed", () -> shows(row(students, "红红"), "使用中"));
    }

    /** 换班 with no class picked is refused and the student stays; with one the student moves; 删除 only removes. */
    @Test
    public void shiftWithoutAClassIsRefusedWithOneMovesTheStudentAndDeleteOnlyRemoves() {
        ClassDetailsActivity details = openClass("启蒙一班");
        RecyclerView students = list(frag(details, StudentFragment.class));
        tap(row(students, "明明").findViewById(R.id.ll_setting2));
        clickPopupText("换班");
        StudentShiftActivity shift = next(details, StudentShiftActivity.class);
        RecyclerView classes = shift.findViewById(R.id.recyclerView);
        row(classes, "进阶二班");
        // Submitting without ticking a target class gives the "choose a class" toast and leaves
        // the student listed.
        click(shift, R.id.tv_submit);
        waitForToast("请选择班级");
        tap(row(classes, "进阶二班").findViewById(R.id.iv_select));
        click(shift, R.id.tv_submit);
        // The confirm dialog names the target class in square brackets, so only that bracketed
        // name is checked.
        assertTrue(((TextView) popup(R.id.tv_msg)).getText().toString().contains("[进阶二班]"));
        tap(popup(R.id.tvConfirm));
        waitForToast("换班成功");
        // After the move, the student disappears from the source class's list.
        waitUntil("moved out", () -> !shows(students, "明明"));

        tap(row(students, "小红").findViewById(R.id.ll_setting2));
        clickPopupText("删除");
        tap(popup(R.id.tvConfirm));
        waitForToast("移除成功");
        waitUntil("removed", () -> !shows(students, "小红"));
        // Removing the second student empties the class, so the header count has to reach 0人.
        TextView count = details.findViewById(R.id.tv_num);
        waitUntil("the header's count", () -> "0人".equals(count.getText().toString())); // reloaded apart from the list

        // A fresh details screen for the target class shows the moved student beside its existing
        // member, and the removed student did not land there.
        ClassDetailsActivity other = openClass("进阶二班");
        RecyclerView there = list(frag(other, StudentFragment.class));
        row(there, "明明");
        assertTrue(shows(there, "小刚"));
        assertFalse(shows(there, "小红"));

        // The student-side class list for this login then lists the target class and no longer the
        // source one.
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        click(home, R.id.ll_my_class);
        RecyclerView mine = next(home, StudentMyClassActivity.class).findViewById(R.id.recyclerView);
        row(mine, "进阶二班");
        assertFalse(shows(mine, "启蒙一班"));
    }

    /** Confirm sends only the rows whose tick differs from the membership: ticked-in join, unticked leave. */
    @Test
    public void bulkConfirmAddsTheTickedAndRemovesTheUnticked() {
        ClassDetailsActivity details = openClass("进阶二班");
        RecyclerView students = list(frag(details, StudentFragment.class));
        row(students, "小刚");
        click(details, R.id.tv_add);
        ClassChooseStudentActivity choose = next(details, ClassChooseStudentActivity.class);
        RecyclerView all = choose.findViewById(R.id.recyclerView);
        // Ticking a non-member adds it and tapping an existing member unticks it, so one confirm
        // both joins and leaves.
        tap(row(all, "明明"));
        tap(row(all, "小刚"));
        click(choose, R.id.tv_confirm);
        waitForToast("操作成功");
        waitUntil("the new members", () -> shows(students, "明明") && !shows(students, "小刚"));

        click(details, R.id.tv_add);
        ClassChooseStudentActivity again = next(details, ClassChooseStudentActivity.class);
        tap(row(again.findViewById(R.id.recyclerView), "小红"));
        // A second tap on the same row returns it to unticked, so confirming changes nothing for
        // that student even though the success toast still shows.
        tap(row(again.findViewById(R.id.recyclerView), "小红"));
        click(again, R.id.tv_confirm);
        waitForToast("操作成功");
        // Opening the class again reads the current membership instead of relying on the earlier
        // list view.
        RecyclerView now = list(frag(openClass("进阶二班"), StudentFragment.class));
        row(now, "明明");
        assertFalse(shows(now, "小红") || shows(now, "小刚"));
    }
}
