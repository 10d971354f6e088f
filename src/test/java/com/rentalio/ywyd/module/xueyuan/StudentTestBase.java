package com.rentalio.ywyd.module.xueyuan;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the student-management tests: the list screen as a teacher opens it, popups, list rows. */
public abstract class StudentTestBase extends AppTestBase {

    /** Logs in as the admin teacher and opens 学员 (llXy) from the home screen. */
    static StudentManagementActivity openStudents() {
        MainActivity home = logIn("13900000001", "123456", true, MainActivity.class);
        click(home, R.id.ll_xy);
        StudentManagementActivity list = next(home, StudentManagementActivity.class);
        waitUntil("the student list", () -> rows(list.findViewById(R.id.recyclerView)).size() > 0);
        return list;
    }

    /** The root views of all windows (activities, popups, dialogs), topmost last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object global = c.getMethod("getInstance").invoke(null);
            Field f = c.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with this id in the topmost window that has one. */
    static View popupView(int id) {
        return find(v -> v.getId() == id);
    }

    /** The first shown view that matches, searching the topmost window first (popups are root namespaces). */
    static View find(java.util.function.Predicate<View> p) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), p);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void popupClick(int id) {
        waitUntil("popup view " + id, () -> popupView(id) != null);
        tap(popupView(id));
    }

    static void popupType(int id, String text) {
        waitUntil("popup view " + id, () -> popupView(id) != null);
        type(popupView(id), text);
    }

    /** Clicks the shown text (a popup menu row, a tab) in the topmost window holding it, or the row it sits in. */
    static void clickText(String text) {
        waitUntil("text " + text, () -> find(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null);
        View v = find(x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent(); // a list row
        tap(v);
    }

    /** The item views of a list after a layout pass at its own width (tall enough for every row), then back to its size. */
    static List<View> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        int width = rv.getWidth() > 0 ? rv.getWidth() : 720;
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + width, rv.getTop() + rv.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        rv.requestLayout();
        return out;
    }

    /** The row whose texts include this one. */
    static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (View r : rows(list)) if (visibleTexts(r).contains(text)) return rowOnScreen(rv, rv.getChildAdapterPosition(r));
        assertNotNull("row " + text, null);
        return null;
    }

    /** Like next(...), but the started intent goes through a Parcel first, as between processes (extras become copies). */
    static <T extends android.app.Activity> T nextParceled(android.app.Activity from, Class<T> expected) {
        android.content.Intent[] started = new android.content.Intent[1];
        waitUntil("a started activity", () -> (started[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null);
        android.os.Parcel p = android.os.Parcel.obtain();
        started[0].writeToParcel(p, 0);
        p.setDataPosition(0);
        android.content.Intent copy = android.content.Intent.CREATOR.createFromParcel(p);
        p.recycle();
        org.junit.Assert.assertEquals(expected.getName(), copy.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(expected, copy).setup().get();
    }

    /** Posts a form straight to the server stand-in (setting up data, reading what it holds). */
    static JSONObject call(String token, String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2)
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/teacher/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A session token for an account (type 1 student, 2 teacher), or null when the login is refused. */
    static String token(String phone, String password, int type) {
        JSONObject r = call(null, "login/account", "account", phone, "password", password, "type", String.valueOf(type));
        return r.optInt("code") == 1 ? r.optJSONObject("data").optString("token") : null;
    }
}
