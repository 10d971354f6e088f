/*
 * Drives the profile and settings screens for students and teachers. Edits are made in popup
 * windows, reached through inWindows and clickInWindows. Each change is checked on screen and,
 * where possible, by logging in again with the new value. The test server records the SMS codes it
 * sends, so the tests read them back instead of guessing. The settings test checks that logging
 * out clears the saved token and that the server no longer accepts the old token.
 */
package com.rentalio.ywyd.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.module.dengji.activity.EvaluationScoreActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationActivity;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.login.activity.SystemSettingActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoStudentActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoTeacherActivity;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.mine.activity.MyAchievementActivity;
import com.rentalio.ywyd.module.mine.activity.StudentHelpCenterActivity;
import com.rentalio.ywyd.module.mine.activity.StudentMyWorkActivity;

import org.junit.Test;

/** Settings and the profiles. */
public class ProfileJobsTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The field lives in a popup window, so it is looked up across all windows before typing.
     */
    private static void typeInWindows(int id, String text) {
        EditText field = inWindows(id);
        type(field, text);
    }

    @Test
    public void studentSeesAndEditsTheProfileAndChangesThePassword() {
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        click(home, R.id.ll_info);
        UserInfoStudentActivity profile = next(home, UserInfoStudentActivity.class);
        // The profile fills after the screen opens, so the test waits for the phone field before
        // reading the rest.
        waitUntil("profile", () -> text(profile, R.id.tv_user_name).length() > 0);
        assertEquals("小明", text(profile, R.id.tv_name));
        assertEquals("13800000001", text(profile, R.id.tv_user_name));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals("2027-12-31", text(profile, R.id.tv_time));

        click(profile, R.id.tv_edit);
        // In the edit popup: choose the girl option, then open the nickname input.
        clickInWindows(R.id.iv_sex_girl);
        clickInWindows(R.id.rl_nickname);
        typeInWindows(R.id.et_content, "明明同学");
        // This confirm closes the nickname input; the new nickname is shown and saved at once.
        clickInWindows(R.id.tvConfirm);
        waitUntil("new nickname", () -> text(profile, R.id.tv_name).equals("明明同学"));
        assertEquals("明明同学", UserInfoManager.getInstance().userNickName(UserInfoMethod.GET, ""));
        // The second confirm saves the edit popup with the changed sex.
        clickInWindows(R.id.tvConfirm);
        waitUntil("saved sex", () -> text(profile, R.id.tv_sex).equals("女"));

        click(profile, R.id.tv_password);
        // Sending asks the server for a code, which it records for that phone.
        clickInWindows(R.id.tv_send);
        waitUntil("sms code", () -> server.lastSmsCode("13800000001") != null);
        typeInWindows(R.id.et_code, server.lastSmsCode("13800000001"));
        typeInWindows(R.id.et_new_password, "654321");
        clickInWindows(R.id.tvConfirm);
        waitForToast("修改成功");
        // Logging in with the new password proves the change reached the server.
        logIn("13800000001", "654321", false, StudentMainActivity.class);
    }

    @Test
    public void studentProfileLeadsToTheStudentsOwnPages() {
        StudentMainActivity home = logIn("13800000002", "123456", false, StudentMainActivity.class);
        click(home, R.id.ll_info);
        UserInfoStudentActivity profile = next(home, UserInfoStudentActivity.class);
        // links and screens are parallel arrays: the view at each index must start the screen at
        // the same index.
        int[] links = {R.id.tv_my_work, R.id.tv_achievement, R.id.tv_help, R.id.tv_evaluation_score, R.id.tv_level_evaluation};
        Class<?>[] screens = {StudentMyWorkActivity.class, MyAchievementActivity.class, StudentHelpCenterActivity.class,
                EvaluationScoreActivity.class, GradeEvaluationActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(profile, links[i]);
            // Reading the next started intent takes it off the queue, so each pass sees only its
            // own click.
            assertEquals(screens[i].getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void teacherChangesThePhoneWithAnSmsCodeAndOpensTheSettings() {
        MainActivity home = logIn("13900000001", "123456", true, MainActivity.class);
        click(home, R.id.ll_info);
        UserInfoTeacherActivity profile = next(home, UserInfoTeacherActivity.class);
        waitUntil("profile", () -> text(profile, R.id.tv_phone).length() > 0);
        assertEquals("王校长", text(profile, R.id.tv_name));

        click(profile, R.id.tv_edit);
        assertEquals("1985-03-02", ((TextView) inWindows(R.id.tv_birthday)).getText().toString());
        clickInWindows(R.id.rl_phone);
        // Five digits is not a valid phone, so sending is refused with a toast.
        typeInWindows(R.id.et_phone, "12345");
        clickInWindows(R.id.tv_send);
        waitForToast("请输入正确手机号");
        typeInWindows(R.id.et_phone, "13911112222");
        clickInWindows(R.id.tv_send);
        waitUntil("sms code", () -> server.lastSmsCode("13911112222") != null);
        // Picks a code that cannot match: if the real code is 000000 it types 111111, otherwise it
        // types 000000.
        typeInWindows(R.id.et_code, "000000".equals(server.lastSmsCode("13911112222")) ? "111111" : "000000");
        clickInWindows(R.id.tvConfirm);
        waitForToast("验证码错误");
        // This time the recorded code, which the server accepts.
        typeInWindows(R.id.et_code, server.lastSmsCode("13911112222"));
        clickInWindows(R.id.tvConfirm);
        waitUntil("new phone", () -> text(profile, R.id.tv_phone).equals("13911112222"));
        // The teacher can log in with the new phone and the same password.
        logIn("13911112222", "123456", true, MainActivity.class);

        click(profile, R.id.tv_setting);
        assertEquals(SystemSettingActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsClearTheCacheSwitchAccountAndLogOut() {
        StudentMainActivity home = logIn("13800000003", "123456", false, StudentMainActivity.class);
        // The token is kept to show later that the server rejects it after logout.
        String token = UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false);
        click(home, R.id.ll_setting);
        SystemSettingActivity settings = next(home, SystemSettingActivity.class);

        click(settings, R.id.rl_clear_cache);
        clickInWindows(R.id.tvConfirm);
        waitForToast("清除成功");

        // tv_search leads, after the confirm, to the login screen with the token cleared.
        click(settings, R.id.tv_search);
        clickInWindows(R.id.tvConfirm);
        next(settings, LoginActivity.class);
        assertEquals("", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false));
        // the server no longer takes the old login: the home's next request goes back to the login screen
        UserInfoManager.getInstance().userToken(UserInfoMethod.SET, token, false);
        StudentMainActivity stale = open(StudentMainActivity.class, null);
        next(stale, LoginActivity.class);
        // The stale home closes itself as it sends the user to the login screen.
        assertTrue(stale.isFinishing());

        StudentMainActivity again = logIn("13800000003", "123456", false, StudentMainActivity.class);
        click(again, R.id.ll_setting);
        SystemSettingActivity second = next(again, SystemSettingActivity.class);
        // Switching account also ends on the login screen with no saved token.
        click(second, R.id.rl_switch_account);
        next(second, LoginActivity.class);
        assertFalse(UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false).length() > 0);
    }
}
