/*
 * Covers the routes into the app: the splash screen sending a saved login to the home for its user
 * type, logins for each kind of user, the checks the login form makes before and after asking the
 * server, and the two agreement links under the form. Logins go through logIn and are checked
 * against the values UserInfoManager saves. The agreement links are clickable spans inside one
 * TextView, so tapSpan sends a real touch at the link's words instead of tapping the view's
 * centre.
 */
package com.rentalio.ywyd.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.main.activity.SplashActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.web.WebLinkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start routing, logging in and the agreement pages. */
public class LoginJobsTest extends AppTestBase {

    @Test
    public void splashRoutesASavedLoginByUserType() {
        UserInfoManager user = UserInfoManager.getInstance();
        // A saved token is what sends the splash to a home rather than to the login screen.
        user.userToken(UserInfoMethod.SET, "saved-token", false);
        // Indexed by user type 1 to 3; slot 0 is never used.
        Class<?>[] homes = {null, StudentMainActivity.class, TeacherMainActivity.class, MainActivity.class};
        for (int type = 1; type <= 3; type++) {
            user.userType(UserInfoMethod.SET, type);
            // A fresh splash for each type, since each one reads the type set just before it.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent[] started = new Intent[1];
            // The one-slot array carries the intent out of the lambda, which can only capture
            // effectively final locals.
            waitUntil("home of type " + type, () -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
            assertEquals(homes[type].getName(), started[0].getComponent().getClassName());
            waitUntil("the splash to close", splash::isFinishing); // its worker finishes it just after the start
        }
    }

    @Test
    public void teacherLogsInToTheHomeOfTheirTypeAndTheLoginIsSaved() {
        // Account 13900000001 has type 3 and lands on MainActivity; 13900000002 lands on
        // TeacherMainActivity, the type-2 home in the splash mapping.
        logIn("13900000001", "123456", true, MainActivity.class);
        UserInfoManager user = UserInfoManager.getInstance();
        assertEquals(3, user.userType(UserInfoMethod.GET, 0));
        assertEquals("13900000001", user.userPhone(UserInfoMethod.GET, ""));
        assertFalse(user.userToken(UserInfoMethod.GET, "", false).isEmpty());

        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        assertEquals("李老师", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void studentLogsInToTheStudentHome() {
        logIn("13800000001", "123456", false, StudentMainActivity.class);
        assertEquals(1, UserInfoManager.getInstance().userType(UserInfoMethod.GET, 0));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds the phone, the password and the expected toast; the escaped surrogate
        // pair is one character outside the basic plane, placed first in the phone and then in the
        // password.
        String[][] cases = {
                {"", "123456", "请输入手机号"},
                {"13900000001", "", "请输入密码"},
                {"13900000001\uD83D\uDE00", "123456", "请不要输入表情符号"},
                {"13900000001", "pass\uD83D\uDE00", "请不要输入表情符号"},
        };
        for (String[] c : cases) {
            type(login, R.id.edUserphone, c[0]);
            type(login, R.id.edPassword, c[1]);
            click(login, R.id.tvLogin);
            waitForToast(c[2]);
        }
        type(login, R.id.edUserphone, "13900000001");
        type(login, R.id.edPassword, "wrong");
        // Switches the form to the teacher role before the wrong password is sent.
        click(login, R.id.rl_teacher);
        sleep(600);
        click(login, R.id.tvLogin);
        // The server refuses the password, which shows as a toast, and no home screen starts.
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Taps the text where the link's words lie, as a finger does: a touch down and up dispatched to the root of the
     * view's window at the middle character of the span (AppTestBase.tap touches only a view's centre).
     */
    private static void tapSpan(TextView text, ClickableSpan link) {
        // Worked example: a span over offsets 10 to 14 gives middle 12, and x is halfway between
        // the left edges of characters 12 and 13, so the touch lands on that character.
        Spannable spannable = (Spannable) text.getText();
        int middle = (spannable.getSpanStart(link) + spannable.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(middle);
        // Layout positions leave out the view's padding, so the total padding is added to get view
        // coordinates.
        float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(middle) + layout.getPrimaryHorizontal(middle + 1)) / 2;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        assertTrue("the agreement does not show", text.isShown());
        int[] at = new int[2];
        text.getLocationInWindow(at);
        Rect seen = new Rect(); // in the window's coordinates, as getLocationInWindow
        // The point must lie in the view's visible part, so a link pushed off screen or clipped
        // fails here instead of the touch missing without notice.
        assertTrue("the link's words are hidden", text.getGlobalVisibleRect(seen) && seen.contains(at[0] + (int) x, at[1] + (int) y));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make up the tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
            // Sent to the root so the touch passes through the normal hierarchy down to the
            // TextView.
            text.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // Runs the work the click posted to the main thread, such as starting the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreementLinksOpenTheH5PagesOnTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.tvAgreement);
        ClickableSpan[] links = ((Spannable) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // Pairs of page title and path, in the order the spans are found in the text.
        String[][] expected = {{"用户协议", "/H5/#/privacyPolicy"}, {"隐私政策", "/H5/#/protocol"}};
        for (int i = 0; i < links.length; i++) {
            tapSpan(agreement, links[i]);
            WebLinkActivity page = next(login, WebLinkActivity.class);
            assertEquals(expected[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView web = page.findViewById(R.id.webView);
            // The page URL is built on the local test server's address and port.
            assertEquals("http://127.0.0.1:" + server.port() + expected[i][1], shadowOf(web).getLastLoadedUrl());
        }
        // Checked after the loop, so finding fewer links still fails here.
        assertEquals(2, links.length);
    }
}
