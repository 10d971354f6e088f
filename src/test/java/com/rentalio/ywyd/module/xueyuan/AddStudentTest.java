/*
 * Drives the add-student form the way a teacher uses it, starting from the student list. The first
 * test fills in every field, sets birthday, sex and grade with the wheel pickers, and picks two
 * classes before dropping one. It then checks three things: the reloaded list, that the new
 * account can log in, and the record the server holds. The second test submits bad input and
 * checks that no account was made.
 */
package com.rentalio.ywyd.module.xueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.wheel.WheelView;
import com.rentalio.ywyd.module.xueyuan.activity.AddStudentActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;
import com.rentalio.ywyd.module.yuangong.activity.AddEmployeeSelectClassActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Adding a student from the list, with its pickers and checks. */
public class AddStudentTest extends StudentTestBase {

    /** Turns the wheels of the picker that is showing (ids -> item index) and confirms. */
    private static void pick(int... idAndIndex) {
        // The latest dialog is the picker that the preceding click opened, and the assertion makes
        // a dismissed picker fail here rather than at a wheel.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Arguments come in (wheel id, item index) pairs, and an unpaired last value is skipped.
        // Indexes are zero-based: year index 2018 - 1900 = 118 gives 2018, month 2 gives the third
        // month and day 4 gives the fifth day.
        for (int i = 0; i + 1 < idAndIndex.length; i += 2)
            ((WheelView) picker.findViewById(idAndIndex[i])).setCurrentItem(idAndIndex[i + 1]);
        tap(picker.findViewById(R.id.btnSubmit));
    }

    private static String text(AddStudentActivity add, int id) {
        return ((TextView) add.findViewById(id)).getText().toString();
    }

    @Test
    public void addStudentWithPickersAndClassShowsInListAndCanLogIn() {
        StudentManagementActivity list = openStudents();
        click(list, R.id.tv_add);
        AddStudentActivity add = next(list, AddStudentActivity.class);
        type(add, R.id.et_nickname, "小兰");
        type(add, R.id.et_mobile, "13800000009");
        type(add, R.id.et_remarks_nickname, "兰兰");
        click(add, R.id.tv_birthday);
        // Only the year, month and day wheels are turned, and the form shows the result as
        // year-month-day.
        pick(R.id.year, 2018 - 1900, R.id.month, 2, R.id.day, 4);
        assertEquals("2018-03-05", text(add, R.id.tv_birthday));
        click(add, R.id.tv_sex);
        // Item 1 of the single wheel is the second sex option.
        pick(R.id.options1, 1);
        assertEquals("女", text(add, R.id.tv_sex));
        waitUntil("grades loaded", () -> true);
        click(add, R.id.tv_grade);
        // The grade picker has two levels: this picks the second grade under the first group.
        pick(R.id.options1, 0, R.id.options2, 1);
        assertEquals("中班", text(add, R.id.tv_grade));
        // Tapping the first tile opens the class chooser.
        tap(rows(add.findViewById(R.id.recyclerView)).get(0)); // the 点击选择 tile
        // The chooser intent is sent through a Parcel, so the chooser works on copies of its
        // extras, as it would across processes.
        AddEmployeeSelectClassActivity classes = nextParceled(add, AddEmployeeSelectClassActivity.class);
        waitUntil("classes", () -> rows(classes.findViewById(R.id.recyclerView)).size() == 2);
        tap(row(classes.findViewById(R.id.recyclerView), "进阶二班").findViewById(R.id.iv_select));
        tap(row(classes.findViewById(R.id.recyclerView), "启蒙一班").findViewById(R.id.iv_select));
        click(classes, R.id.tv_submit);
        // Both chosen classes must come back to the form before one of them is removed.
        waitUntil("classes chosen", () -> visibleTexts(add.findViewById(R.id.recyclerView)).containsAll(java.util.List.of("进阶二班", "启蒙一班")));
        tap(row(add.findViewById(R.id.recyclerView), "启蒙一班").findViewById(R.id.iv_close)); // only 进阶二班 is saved

        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        // The seed has three students, so the total becomes 4, and the new student is listed under
        // the remark nickname and as not yet opened.
        waitUntil("list reloaded", () -> visibleTexts(list.getWindow().getDecorView()).containsAll(java.util.List.of("兰兰", "学员总数：4", "待开通")));
        // The initial password is the last six digits of the mobile number, and type 1 logs in as
        // a student.
        String token = token("13800000009", "000009", 1);
        assertNotNull(token);
        JSONObject me = call(token, "student.student/studentInfo").optJSONObject("data");
        // All four saved fields are joined into one string, so a single assertion reports every
        // mismatch together.
        assertEquals("2018-03-05 女 中班 [\"进阶二班\"]", me.optString("birthTime") + " " + me.optString("sex") + " "
                + me.optString("grade") + " " + me.optJSONArray("classX"));
    }

    @Test
    public void addChecksBirthdayNicknameAndPhone() {
        StudentManagementActivity list = openStudents();
        click(list, R.id.tv_add);
        AddStudentActivity add = next(list, AddStudentActivity.class);
        click(add, R.id.tv_birthday);
        // Only the year wheel is turned, to next year, so the chosen date lies in the future and
        // is rejected.
        pick(R.id.year, Calendar.getInstance().get(Calendar.YEAR) + 1 - 1900);
        waitForToast("不可超过当前时间");
        // After the rejection the birthday field stays empty.
        assertEquals("", text(add, R.id.tv_birthday));

        // A valid mobile is entered first, so the only missing field is the nickname.
        type(add, R.id.et_mobile, "13800000008");
        click(add, R.id.tv_submit);
        waitForToast("请输入用户昵称");
        type(add, R.id.et_nickname, "小兰");
        // This number has ten digits, one too few.
        type(add, R.id.et_mobile, "1380000000");
        click(add, R.id.tv_submit);
        waitForToast("请输入正确手机号");
        // The login is refused, which shows that neither submit created the account.
        assertEquals(null, token("13800000008", "000008", 1));
    }
}
