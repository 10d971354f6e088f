package com.rentalio.ywyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program as the launcher does and follows the screens it opens. Run alone
 * (mvn test -Dtest=AppStartTest) it is the start command: it prints the screen that shows with its
 * visible texts and saves a picture of it as target/screens/start.png.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherWithNoSavedLoginOpensTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);

        View phone = login.findViewById(R.id.edUserphone);
        View password = login.findViewById(R.id.edPassword);
        assertTrue(phone.isShown());
        assertTrue(password.isShown());
        show(login);
    }

    /** The launcher over a running app: the extra splash closes and opens nothing over the screens. */
    @Test
    public void launcherOverTheRunningAppOpensNothingMore() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> extra = Robolectric.buildActivity(SplashActivity.class, launch);
        shadowOf(extra.get()).setIsTaskRoot(false);
        extra.setup();
        assertTrue(extra.get().isFinishing());
        sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(extra.get()).getNextStartedActivity());
    }

    /** Prints the screen and its texts, and saves it as target/screens/start.png. */
    static void show(Activity activity) throws Exception {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + visibleTexts(activity.getWindow().getDecorView()));
        picture("start");
    }
}
