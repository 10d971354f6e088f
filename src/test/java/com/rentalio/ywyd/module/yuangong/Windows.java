package com.rentalio.ywyd.module.yuangong;

import static com.rentalio.ywyd.AppTestBase.tap;
import static com.rentalio.ywyd.AppTestBase.clickInWindows;
import static com.rentalio.ywyd.AppTestBase.rowOnScreen;
import static com.rentalio.ywyd.AppTestBase.visibleTexts;
import static com.rentalio.ywyd.AppTestBase.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;


import com.rentalio.ywyd.R;

import org.robolectric.Robolectric;

/** Test helpers over all windows: popups are windows of their own, lists need a layout pass. */
public final class Windows {
    private Windows() {
    }

    /**
     * Like AppTestBase.next, but hands the started activity a parcelled copy of the Intent as a
     * device does (Robolectric would pass the caller's extras by reference).
     */
    public static <T extends Activity> T nextCopied(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        started[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(expected, copy).setup().get();
    }

    /** The shown view with this id in the newest window that has one. */
    public static View popupView(int id) {
        for (View root : roots()) {
            View v = find(root, id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static void clickPopup(int id) {
        clickInWindows(id);
    }

    /** Clicks the touchable view reading this text in the newest window that has one (menu rows). */
    public static void clickText(String text) {
        waitUntil("a view reading " + text, () -> withText(text) != null);
        tap(withText(text));
    }

    /** The row at this position of the screen's list, after a layout pass. */
    public static View row(Activity activity, int position) {
        return rowOnScreen(activity.findViewById(R.id.recyclerView), position);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    private static View[] roots() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View[] roots = new View[names.length];
        for (int i = 0; i < names.length; i++) {
            roots[names.length - 1 - i] = WindowManagerGlobal.getInstance().getRootView(names[i]);
        }
        return roots;
    }

    private static View withText(String text) {
        for (View root : roots()) {
            for (View v : root.getTouchables()) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
