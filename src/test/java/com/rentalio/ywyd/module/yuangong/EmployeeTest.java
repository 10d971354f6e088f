/*
 * Drives the admin teacher's employee screens through Robolectric against a test server that is
 * reset before each test. Every test can therefore count on the seed: three employees, two active
 * and one disabled. Most tests start from employees(), which logs in as the admin and opens the
 * list. They then act on rows, popups and started activities through the Windows helpers, because
 * popups and menus are windows of their own. Screens reached by a tap are built from the Intent
 * the previous screen started, and most checks wait for the server's answer before reading the
 * screen's texts.
 */
package com.rentalio.ywyd.module.yuangong;

import static com.rentalio.ywyd.module.yuangong.Windows.clickPopup;
import static com.rentalio.ywyd.module.yuangong.Windows.clickText;
import static com.rentalio.ywyd.module.yuangong.Windows.nextCopied;
import static com.rentalio.ywyd.module.yuangong.Windows.popupView;
import static com.rentalio.ywyd.module.yuangong.Windows.row;
import static com.rentalio.ywyd.module.yuangong.Windows.text;
import static com.rentalio.ywyd.module.yuangong.Windows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.yuangong.activity.AddEmployeeActivity;
import com.rentalio.ywyd.module.yuangong.activity.AddEmployeeSelectClassActivity;
import com.rentalio.ywyd.module.yuangong.activity.EmployeeManagementActivity;
import com.rentalio.ywyd.module.yuangong.activity.SelectClassActivity;
import com.rentalio.ywyd.module.yuangong.activity.TeacherInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Employees for the admin teacher, from MainActivity's llYg. */
public class EmployeeTest extends AppTestBase {

    /** The tests change the employees, so each starts from the seed. */
    @Before
    public void freshServer() {
        startFromTheSeed();
    }

    /**
     * Waits for 赵老师 because the list loads asynchronously and callers index rows by seed order:
     * row 2 is 赵老师 and row 1 the employee with phone 13900000002.
     */
    private EmployeeManagementActivity employees() {
        MainActivity main = logIn("13900000001", "123456", true, MainActivity.class);
        click(main, R.id.ll_yg);
        EmployeeManagementActivity list = next(main, EmployeeManagementActivity.class);
        waitUntil("the list", () -> texts(list).contains("赵老师"));
        return list;
    }

    /** Logs in through LoginActivity as a teacher and waits for the toast it answers with. */
    private static void teacherLogInRefused(String phone, String password, String toast) {
        // A fresh LoginActivity per call, so a refusal can be checked while the list screen stays
        // open for the next steps; only the toast is checked, not whether the screen stays.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edUserphone, phone);
        type(login, R.id.edPassword, password);
        tap(login.findViewById(R.id.rl_teacher));
        sleep(600);
        tap(login.findViewById(R.id.tvLogin));
        waitForToast(toast);
    }

    private static boolean checked(View row) {
        // A row counts as checked only when Robolectric records that its icon drawable was loaded
        // from ic_select_class_checked; any other icon counts as unchecked.
        ImageView select = row.findViewById(R.id.iv_select);
        return shadowOf(select.getDrawable()).getCreatedFromResId() == R.drawable.ic_select_class_checked;
    }

    @Test
    public void listFiltersSearchesAndCounts() {
        EmployeeManagementActivity list = employees();
        assertTrue(texts(list), texts(list).contains("王校长") && texts(list).contains("李老师"));
        waitUntil("the counts", () -> texts(list).contains("在职员工：2") && texts(list).contains("账号停用员工：1")); // a request of their own

        // Filtering to disabled accounts must leave just 赵老师, the one seeded disabled employee,
        // shown with status 停用.
        click(list, R.id.ll_state);
        clickPopup(R.id.tv_deactivate);
        waitUntil("only the disabled one", () -> !texts(list).contains("李老师"));
        assertEquals("赵老师", text(row(list, 0), R.id.tv_name));
        assertEquals("停用", text(row(list, 0), R.id.tv_status));

        click(list, R.id.ll_state);
        clickPopup(R.id.tv_all);
        waitUntil("all again", () -> texts(list).contains("王校长"));
        click(list, R.id.tvSearch);
        // Confirming an empty search is refused at once, so the toast is read without waiting;
        // typing 李 then matches only 李老师.
        clickPopup(R.id.tvConfirm);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(popupView(R.id.et_content), "李");
        clickPopup(R.id.tvConfirm);
        waitUntil("the search", () -> !texts(list).contains("王校长"));
        assertEquals("李老师", text(row(list, 0), R.id.tv_name));
        assertFalse(texts(list).contains("赵老师"));
    }

    @Test
    public void addsAnEmployeeWithAClassWhoCanLogIn() {
        EmployeeManagementActivity list = employees();
        click(list, R.id.tv_add);
        AddEmployeeActivity add = next(list, AddEmployeeActivity.class);
        tap(row(add, 0));
        // The picker gets a parcelled copy of the Intent, so the add screen cannot see the
        // picker's changes through shared extras objects; the chosen classes have to come back by
        // the picker's own route.
        AddEmployeeSelectClassActivity pick = nextCopied(add, AddEmployeeSelectClassActivity.class);
        waitUntil("the classes", () -> texts(pick).contains("进阶二班"));
        tap(row(pick, 0).findViewById(R.id.iv_select));
        tap(row(pick, 1).findViewById(R.id.iv_select));
        click(pick, R.id.tv_submit);
        waitUntil("the chosen classes", () -> texts(add).contains("启蒙一班") && texts(add).contains("进阶二班"));
        // Row 0 is now 启蒙一班, the first chosen class; its close icon removes it, so the saved
        // employee ends up with only 进阶二班.
        tap(row(add, 0).findViewById(R.id.iv_close));
        assertFalse(texts(add).contains("启蒙一班"));

        type(add, R.id.et_nickname, "孙老师");
        type(add, R.id.et_mobile, "13900000009");
        click(add, R.id.tv_role);
        clickPopup(R.id.tv_teacher);
        click(add, R.id.tv_submit);
        waitForToast("添加成功");
        // The active count goes from 2 to 3 once 孙老师 is saved.
        waitUntil("the new employee in the list", () -> texts(list).contains("孙老师") && texts(list).contains("在职员工：3"));

        // Takes the new employee's id to be 4, the next id after the seeded ones.
        TeacherInfoActivity info = open(TeacherInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherInfoActivity.class).putExtra(TeacherInfoActivity.ID, 4));
        waitUntil("his class, without the one taken off", () -> texts(info).contains("所在班级：, 进阶二班"));
        // The password is the last six digits of the phone, 13900000009 → 000009, the same rule
        // the reset dialog states.
        logIn("13900000009", "000009", true, TeacherMainActivity.class);
    }

    @Test
    public void addRefusesAnEmptyNicknameABadPhoneAndNoRole() {
        AddEmployeeActivity add = Robolectric.buildActivity(AddEmployeeActivity.class).setup().get();
        // Checks run in a fixed order, nickname, then phone, then role, each refusing with a toast
        // read at once; the 10-digit 1390000000 is refused while the 11-digit number passes on to
        // the role check.
        click(add, R.id.tv_submit);
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_nickname, "孙老师");
        type(add, R.id.et_mobile, "1390000000");
        click(add, R.id.tv_submit);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_mobile, "13900000009");
        click(add, R.id.tv_submit);
        assertEquals("请选择用户角色", ShadowToast.getTextOfLatestToast());
        // Still open after all three refusals, so nothing was submitted.
        assertFalse(add.isFinishing());
    }

    private static SelectClassActivity assign(TeacherInfoActivity info) {
        click(info, R.id.tv_search);
        SelectClassActivity select = next(info, SelectClassActivity.class);
        waitUntil("the classes", () -> texts(select).contains("进阶二班"));
        return select;
    }

    @Test
    public void profileShowsTheEmployeeAndAssigningClassesChangesThem() {
        EmployeeManagementActivity list = employees();
        tap(row(list, 2));
        // The ActivityController is kept so that pause().resume() can replay the return from the
        // class picker; the new classes are awaited only after that.
        ActivityController<TeacherInfoActivity> profile = Robolectric.buildActivity(TeacherInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TeacherInfoActivity info = profile.get();
        waitUntil("the profile", () -> texts(info).contains("昵称：赵老师"));
        assertTrue(texts(info), texts(info).contains("性别：男") && texts(info).contains("所在班级：暂未设置"));

        SelectClassActivity select = assign(info);
        // 赵老师 starts with no class (所在班级：暂未设置), so neither row may start ticked.
        assertFalse(checked(row(select, 0)) || checked(row(select, 1)));
        tap(row(select, 0).findViewById(R.id.iv_select));
        tap(row(select, 1).findViewById(R.id.iv_select));
        click(select, R.id.tv_submit);
        waitUntil("the screen to close", select::isFinishing);
        profile.pause().resume();
        waitUntil("his classes", () -> texts(info).contains("所在班级：, 启蒙一班、进阶二班"));

        SelectClassActivity again = assign(info);
        // Both classes saved in the last round must come back ticked; unticking row 0 then leaves
        // 进阶二班 alone.
        assertTrue(checked(row(again, 0)) && checked(row(again, 1)));
        tap(row(again, 0).findViewById(R.id.iv_select));
        click(again, R.id.tv_submit);
        waitUntil("the screen to close", again::isFinishing);
        profile.pause().resume();
        waitUntil("one class left", () -> texts(info).contains("所在班级：, 进阶二班"));
    }

    @Test
    public void submittingNoChangeClosesAtOnceAndSendsNothing() {
        logIn("13900000001", "123456", true, MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectClassActivity.class)
                .putExtra(SelectClassActivity.TEACHER_ID, 2).putExtra(SelectClassActivity.TYPE, 1);
        SelectClassActivity select = open(SelectClassActivity.class, intent);
        waitUntil("the classes", () -> texts(select).contains("进阶二班"));
        tap(row(select, 1).findViewById(R.id.iv_select));
        // The second tap restores the starting selection, so the submit sees no change.
        tap(row(select, 1).findViewById(R.id.iv_select));
        // Clears toasts left by the login, so the count below covers only what the submit
        // triggers.
        ShadowToast.reset();
        click(select, R.id.tv_submit);
        assertTrue(select.isFinishing());
        sleep(300);
        // The sleep and idle let any late server answer run its callbacks; zero toasts then means
        // no request answered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void disablesResetsAndDeletesAfterConfirming() {
        EmployeeManagementActivity list = employees();
        tap(row(list, 1).findViewById(R.id.ll_setting));
        clickText("账号停用");
        assertEquals("确定停用该用户的账号吗？", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        clickPopup(R.id.tvConfirm);
        waitForToast("账号已停用");
        waitUntil("the list to show it", () -> "停用".equals(text(row(list, 1), R.id.tv_status)));
        // The disabled account is refused with the same message the list showed.
        teacherLogInRefused("13900000002", "123456", "账号已停用");

        tap(row(list, 1).findViewById(R.id.ll_setting));
        clickText("重置密码");
        assertEquals("确定将用户密码重置为手机号后六位？", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        clickPopup(R.id.tvConfirm);
        waitForToast("重置成功");
        waitForAnswers(); // the list reloads
        tap(row(list, 1).findViewById(R.id.ll_setting));
        clickText("账号开启");
        clickPopup(R.id.tvConfirm);
        waitForToast("账号已开启");
        // After the reset the old password 123456 is wrong while the account is enabled again, so
        // the refusal reads 密码错误 rather than 账号已停用.
        teacherLogInRefused("13900000002", "123456", "密码错误");

        tap(row(list, 2).findViewById(R.id.ll_setting));
        clickText("删除用户");
        clickPopup(R.id.tvConfirm);
        waitForToast("删除成功");
        // 赵老师 was the only disabled employee left, so deleting him brings the disabled count to 0.
        waitUntil("the list without him", () -> !texts(list).contains("赵老师") && texts(list).contains("账号停用员工：0"));
        // Logs in with 000002, the last six digits of 13900000002, the password the reset gave.
        logIn("13900000002", "000002", true, TeacherMainActivity.class);
    }
}
