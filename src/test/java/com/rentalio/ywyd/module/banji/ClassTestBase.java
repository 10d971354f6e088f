package com.rentalio.ywyd.module.banji;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.ClassManagementActivity;
import com.rentalio.ywyd.module.main.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** Helpers of the class-module tests: fragments, list rows and popups as the user sees them. */
public abstract class ClassTestBase extends AppTestBase {

    /** Each test starts from the seed data: the tests here change the same classes. */
    @Before
    public void freshServer() {
        startFromTheSeed();
    }

    /** Logs in as the admin teacher and opens the class from the class list, as the user does. */
    static ClassDetailsActivity openClass(String name) {
        MainActivity home = logIn("13900000001", "123456", true, MainActivity.class);
        click(home, R.id.ll_bj);
        ClassManagementActivity classes = next(home, ClassManagementActivity.class);
        tap(row(classes.findViewById(R.id.recyclerView), name));
        ClassDetailsActivity details = next(classes, ClassDetailsActivity.class);
        // the tabs take the class id from the loaded header, as a person sees the class before tapping one
        TextView header = details.findViewById(R.id.tv_class_name);
        waitUntil("the class header", () -> name.equals(header.getText().toString()));
        return details;
    }

    /** The shown fragment of this type anywhere under the activity. */
    static <F extends Fragment> F frag(FragmentActivity a, Class<F> type) {
        List<F> f = new ArrayList<>();
        waitUntil("the fragment " + type.getSimpleName(), () -> f.add(find(a.getSupportFragmentManager(), type)) && f.get(f.size() - 1) != null);
        return f.get(f.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return (F) f;
            F in = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        return null;
    }

    static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static RecyclerView list(Fragment f) {
        return list(f, R.id.recyclerView);
    }

    /** Waits until the list shows the text, and returns that row. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("a row " + text, () -> {
            visibleTexts(list); // lays the list out
            for (int i = 0; i < list.getChildCount(); i++)
                if (visibleTexts(list.getChildAt(i)).contains(text)) return (found[0] = rowOnScreen(list, list.getChildAdapterPosition(list.getChildAt(i)))) != null;
            return false;
        });
        return found[0];
    }

    /** The view with this id in the newest popup window. */
    static View popup(int id) {
        View[] found = new View[1];
        waitUntil("a popup with " + id, () -> (found[0] = latestPopup().findViewById(id)) != null);
        return found[0];
    }

    /** Clicks the row of the newest popup that shows the text (the LucklyPopupWindow menus). */
    static void clickPopupText(String text) {
        View[] found = new View[1];
        waitUntil("a popup text " + text, () -> (found[0] = text(latestPopup(), text)) != null);
        tap(found[0]);
    }

    private static View latestPopup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || w.getContentView() == null ? new View(RuntimeEnvironment.getApplication()) : w.getContentView();
    }

    private static View text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View in = text(((ViewGroup) v).getChildAt(i), text);
                if (in != null) return in;
            }
        return null;
    }

    /** Clicks the screen's own view with this id, not one of the same id inside its fragments. */
    static void clickOwn(android.app.Activity a, int id) {
        View v = own(a.findViewById(android.R.id.content), id);
        if (v == null) throw new AssertionError("no view " + id);
        tap(v);
    }

    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        if (!(v instanceof ViewGroup) || v.getId() == R.id.frameLayout) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View in = own(((ViewGroup) v).getChildAt(i), id);
            if (in != null) return in;
        }
        return null;
    }

    static boolean shows(View v, String text) {
        return visibleTexts(v).contains(text);
    }
}
