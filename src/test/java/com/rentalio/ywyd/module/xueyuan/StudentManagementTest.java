/*
 * Exercises the student list as the admin teacher sees it: counts, state filter, search, and each
 * entry of a row's menu. The tests share server state and run in name order because later tests
 * depend on earlier ones. c opens a membership that d's counts include, e sets the remark nickname
 * that g looks the row up by, and f and g change logins. Outcomes are checked in the list after
 * reopening it, in the toasts, or through direct logins and server reads.
 */
package com.rentalio.ywyd.module.xueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.xueyuan.activity.OpenVipActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;
import com.rentalio.ywyd.module.yuangong.activity.SelectClassActivity;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** The student list (seed: 小明 member till 2027-12-31, 小红 not opened, 小刚 expired). Runs in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StudentManagementTest extends StudentTestBase {

    private static List<String> texts(StudentManagementActivity list) {
        return visibleTexts(list.getWindow().getDecorView());
    }

    /** Opens the row menu (ll_setting2) of the student shown under this name and picks an entry. */
    private static void menu(StudentManagementActivity list, String name, String entry) {
        tap(row(list.findViewById(R.id.recyclerView), name).findViewById(R.id.ll_setting2));
        clickText(entry);
    }

    /**
     * Returns the date one year after the given day, or after today when the argument is null.
     * Calendar keeps the day of month, except that the 29th of February becomes the 28th.
     */
    private static String yearFrom(String ymd) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (ymd != null) c.setTime(f.parse(ymd));
        c.add(Calendar.YEAR, 1);
        return f.format(c.getTime());
    }

    @Test
    public void a_listCountsFiltersAndSearches() {
        StudentManagementActivity list = openStudents();
        // The seed gives three students, with one active, one expired and one not opened.
        assertTrue(texts(list).containsAll(List.of("学员总数：3", "在读学员：1", "过期学员：1", "明明", "小红", "小刚", "待开通", "2027-12-31")));
        click(list, R.id.ll_state);
        // This popup entry filters the list to expired students.
        popupClick(R.id.tv_ygq);
        waitUntil("expired only", () -> !texts(list).contains("明明"));
        assertTrue(texts(list).containsAll(List.of("小刚", "已过期")));
        assertFalse(texts(list).contains("小红"));

        click(list, R.id.tvSearch);
        // Confirming an empty search shows a toast instead of searching.
        popupClick(R.id.tvConfirm);
        waitForToast("请输入搜索内容");
        // The searched number belongs to a student who is not expired, so with the expired filter
        // still on, nobody matches.
        popupType(R.id.et_content, "13800000002");
        popupClick(R.id.tvConfirm);
        // the state filter (已过期) stays in force with the search: nobody
        waitUntil("no match", () -> !texts(list).contains("小刚"));
        click(list, R.id.ll_state);
        // This entry switches the filter to students who are not opened, and the matching student
        // reappears.
        popupClick(R.id.tv_wkt);
        waitUntil("not opened", () -> texts(list).contains("小红"));
        assertFalse(texts(list).contains("小刚"));
    }

    @Test
    public void b_aTeacherOpensTheListFromTheDrawer() {
        // The second teacher lands on the teacher home, where the list is reached through the
        // drawer rather than the home tile.
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        swipeOpenTheDrawer(home);
        click(home, R.id.tv_quick_student);
        StudentManagementActivity list = next(home, StudentManagementActivity.class);
        waitUntil("the list", () -> texts(list).containsAll(List.of("学员总数：3", "明明", "小红", "小刚")));
    }

    @Test
    public void c_openMembership() throws Exception {
        StudentManagementActivity list = openStudents();
        menu(list, "小红", "开通会员");
        OpenVipActivity vip = next(list, OpenVipActivity.class);
        click(vip, R.id.tv_open);
        // A student who was never opened gets one year from today.
        String until = yearFrom(null);
        waitForToast("开通成功，有效期至" + until);
        // A new list screen is opened so that the counts come from a fresh load.
        StudentManagementActivity again = open(StudentManagementActivity.class, new Intent());
        waitUntil("小红 in use", () -> texts(again).contains(until));
        // The student opened here makes two active students.
        assertTrue(texts(again).containsAll(List.of("学员总数：3", "在读学员：2")));
    }

    @Test
    public void d_renewalExtendsALiveMembershipAndRestartsAnExpiredOne() throws Exception {
        StudentManagementActivity list = openStudents();
        menu(list, "明明", "续费");
        click(next(list, OpenVipActivity.class), R.id.tv_open);
        // A membership that is still live is extended by one year past its current end.
        waitForToast("开通成功，有效期至2028-12-31");
        menu(list, "小刚", "续费");
        click(next(list, OpenVipActivity.class), R.id.tv_open);
        // An expired membership restarts from today, not from its old end.
        String until = yearFrom(null);
        waitForToast("开通成功，有效期至" + until);
        StudentManagementActivity again = open(StudentManagementActivity.class, new Intent());
        waitUntil("renewed", () -> texts(again).containsAll(List.of("2028-12-31", until)));
        // Once all three are active, none is expired and no row shows the expired state.
        assertTrue(texts(again).containsAll(List.of("在读学员：3", "过期学员：0")));
        assertFalse(texts(again).contains("已过期"));
    }

    @Test
    public void e_remarkNickname() {
        StudentManagementActivity list = openStudents();
        menu(list, "小刚", "备注昵称");
        // Confirming with an empty remark shows a toast and keeps the popup open.
        popupClick(R.id.tvConfirm);
        waitForToast("请输入备注昵称");
        popupType(R.id.et_content, "刚刚");
        popupClick(R.id.tvConfirm);
        waitUntil("remark shown", () -> texts(list).contains("刚刚"));
        // The list shows the remark in place of the name, and later tests find the row by the
        // remark.
        assertFalse(texts(list).contains("小刚"));
    }

    @Test
    public void f_resetPasswordToTheLastSixDigits() {
        StudentManagementActivity list = openStudents();
        menu(list, "小红", "重置密码");
        popupClick(R.id.tvConfirm);
        waitForToast("重置成功");
        // After the reset the old password is refused and the last six digits of the phone number
        // log in.
        assertEquals(null, token("13800000002", "123456", 1));
        assertNotNull(token("13800000002", "000002", 1));
    }

    @Test
    public void g_deleteStudent() {
        StudentManagementActivity list = openStudents();
        // The row is found under the remark that e_remarkNickname set, so this test depends on
        // running after it.
        menu(list, "刚刚", "删除用户");
        popupClick(R.id.tvConfirm);
        waitForToast("删除成功");
        waitUntil("gone", () -> texts(list).contains("学员总数：2"));
        assertFalse(texts(list).contains("刚刚"));
        // The deleted student's login is refused afterwards.
        assertEquals(null, token("13800000003", "123456", 1));
    }

    @Test
    public void h_setClasses() throws Exception {
        StudentManagementActivity list = openStudents();
        menu(list, "明明", "分配班级");
        SelectClassActivity select = next(list, SelectClassActivity.class);
        View grid = select.findViewById(R.id.recyclerView);
        waitUntil("classes", () -> rows(grid).size() == 2);
        // The student was already in this class, so the tap unchecks it and leaves nothing
        // selected.
        tap(row(grid, "启蒙一班").findViewById(R.id.iv_select)); // was in it: now unchecked
        click(select, R.id.tv_submit);
        // Submitting with no class selected shows a toast and keeps the screen open.
        waitForToast("请选择班级");
        tap(row(grid, "进阶二班").findViewById(R.id.iv_select));
        click(select, R.id.tv_submit);
        // The screen finishes only after a successful submit.
        waitUntil("screen closes", select::isFinishing);
        // A teacher token reads student 1's record, which must list only the newly chosen class.
        JSONObject info = call(token("13900000001", "123456", 2), "student/info", "id", "1").getJSONObject("data");
        assertEquals("[\"进阶二班\"]", info.getJSONArray("classX").toString());
    }
}
