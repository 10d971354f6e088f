package com.rentalio.ywyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.core.util.ClickUtils;
import com.rentalio.ywyd.module.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apiserver.ApiServer;

/**
 * Base of the job tests: a fresh API server stand-in per test class on a free port of 127.0.0.1,
 * the app's server setting pointed at it, and helpers that drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts a fresh API server stand-in from the seed data and points the app at it (for tests that change it). */
    protected static void startFromTheSeed() {
        server.stop();
        server = ApiServer.start(0);
        OkGoUtils.setServer("http://127.0.0.1:" + server.port());
    }

    @Before
    public void pointAppAtServer() {
        OkGoUtils.setServer("http://127.0.0.1:" + server.port());
        // on Wi-Fi: the video player plays a web address at once instead of asking about mobile data first
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // the app's statics outlive a test here, unlike in a new process: forget the last clicks of earlier tests
        forgetClicks();
    }

    /** Clears ClickUtils' double-click window, as the time a person takes before the next tap does. */
    public static void forgetClicks() {
        try {
            for (String field : new String[]{"lastClickTime", "lastClickTime2"}) {
                java.lang.reflect.Field last = ClickUtils.class.getDeclaredField(field);
                last.setAccessible(true);
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers still on their way would land on the next test's main looper: let them arrive here. Screens of
     * an earlier test stay subscribed to the shared EventBus, and their windows stay open; drop both.
     */
    @After
    public void dropSubscribers() throws Exception {
        waitForAnswers();
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // a window of this test would still lay out in the next test's set-up, before there is an application
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Waits until no answer of the server is on its way, and lets those that came arrive, as a person's pause does. */
    public static void waitForAnswers() {
        try {
            java.lang.reflect.Field clientField = OkGoUtils.class.getDeclaredField("CLIENT");
            clientField.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) clientField.get(null)).dispatcher();
            waitUntil("answers on their way", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers of the server arrive on it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Posts to the server through the app's HTTP layer with the logged-in user's token, and waits for the answer. */
    public static void post(String url, Map<String, Object> params) {
        boolean[] answered = new boolean[1];
        OkGoUtils.getInstance().url(url).paramsMap(params).userToken().executePost(new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                answered[0] = true;
            }
        });
        waitUntil("the answer of " + url, () -> answered[0]);
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one, then creates and shows that one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in through LoginActivity as the user does and returns the home screen it opens. */
    public static <T extends Activity> T logIn(String phone, String password, boolean teacher, Class<T> home) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edUserphone, phone);
        type(login, R.id.edPassword, password);
        if (teacher) {
            click(login, R.id.rl_teacher);
        }
        sleep(600); // the login button ignores a second click within its double-click window
        shadowOf(Looper.getMainLooper()).idle(); // answers that came in meanwhile may start screens too
        while (shadowOf(login).getNextStartedActivity() != null) {
            // started activities are recorded app-wide: drop what earlier screens started
        }
        click(login, R.id.tvLogin);
        T shown = next(login, home);
        forgetClicks(); // the login tap's window is long past when a person taps on the home screen
        return shown;
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /** Types into a text field (of a screen or a popup) that a person can see and reach. */
    public static void type(View field, String text) {
        reach(field);
        ((TextView) field).setText(text);
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view as a finger does: a touch down and up dispatched to the root of the view's window at the
     * centre of the view. Fails when the view does not show, has no size or lies outside what its window shows.
     */
    public static void tap(View view) {
        float[] centre = reach(view);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, centre[0], centre[1], 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the teacher home's drawer of quick links as a person does: nothing on the screen opens it by a tap, so a
     * finger swipes from the screen's left edge to the right, the touches going to the root of the window.
     */
    public static void swipeOpenTheDrawer(Activity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View root = drawer.getRootView();
        float y = root.getHeight() / 2f;
        float to = root.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            float x = 2 + (to - 2) * Math.min(i, steps) / steps;
            MotionEvent touch = MotionEvent.obtain(down, down + 16L * i, action, x, y, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue("the drawer opens", drawer.isDrawerOpen(GravityCompat.START));
    }

    /** The list's row at the position as the screen shows it, after scrolling the list to it as a person would. */
    public static View rowOnScreen(RecyclerView list, int position) {
        list.requestLayout(); // at its size on the screen, whatever lists were laid out for reading
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil("row " + position + " on the screen", () -> {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    /** Scrolls the view into sight as a person would and returns its centre in its window, checking it can be touched. */
    private static float[] reach(View view) {
        assertNotNull("view to touch", view);
        shadowOf(Looper.getMainLooper()).idle();
        String name = describe(view);
        assertTrue("does not show: " + name, view.isShown());
        layOutPending(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        layOutPending(view);
        assertTrue("has no size: " + name, view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float[] centre = {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
        Rect seen = new Rect(); // in the coordinates of the view's window, as its location
        assertTrue("lies outside its window: " + name, view.getGlobalVisibleRect(seen));
        assertTrue("its centre is hidden: " + name + " " + seen, seen.contains((int) centre[0], (int) centre[1]));
        return centre;
    }

    /** Runs the window's pending layout, as the screen does before its next frame, so places are read as shown. */
    private static void layOutPending(View view) {
        View root = view.getRootView();
        if (root.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    private static String describe(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + (view.getId() == View.NO_ID ? "(no id)"
                : view.getResources().getResourceEntryName(view.getId())) + text;
    }

    /** Saves what the screen shows, each window at its place, as target/screens/NAME.png; prints its path. */
    public static File picture(String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = windowRoots();
        View first = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        return png;
    }

    /** The shown view with this id in the newest window holding one: popups and dialogs are windows of their own. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inWindows(int id) {
        View[] found = new View[1];
        waitUntil("a window showing view " + id, () -> (found[0] = findInWindows(id)) != null);
        return (T) found[0];
    }

    /** The roots of the windows that show, oldest first: the activity, then its popups and dialogs. */
    @SuppressWarnings("unchecked")
    public static List<View> windowRoots() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View findInWindows(int id) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Walks the tree itself: a popup's decor proxy does not pass findViewById on to its content. */
    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view of the newest popup or dialog that shows it. */
    public static void clickInWindows(int id) {
        tap(inWindows(id));
    }

    /** Opens the screen, takes the steps, lets the system end the process and restores the screen from what it saved. */
    public static <T extends Activity> T restoredAfter(Class<T> screen, Intent intent, Consumer<T> steps) {
        ActivityController<T> before = Robolectric.buildActivity(screen, intent).setup();
        steps.accept(before.get());
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        before.saveInstanceState(saved).pause().stop().destroy();
        return Robolectric.buildActivity(screen, intent).setup(saved).get();
    }

    /** How many tabs show in a screen's frameLayout: a screen shows one at a time. */
    public static long shownTabs(FragmentManager tabs) {
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.getFragments().stream().filter(f -> f.getId() == R.id.frameLayout && f.isVisible()).count();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees under the view, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        List<View> lists = new ArrayList<>();
        collect(view, texts, lists);
        for (View list : lists) {
            list.requestLayout(); // back to the size it has on the screen
        }
        return texts;
    }

    private static void collect(View view, List<String> texts, List<View> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            lists.add(list);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, lists);
            }
        }
    }
}
