/*
 * Gives the review tests static helpers built on AppTestBase: reaching the admin's task home,
 * finding a visible fragment at any depth, finding list rows by their texts, and finding views in
 * popup windows. Popups are searched through the root views that the platform's window manager
 * holds, read by reflection in reverse order, because a popup's views are not under the activity's
 * decor view. Each finder runs inside AppTestBase.waitUntil and stores its hit in a one-element
 * array, which is how the lambda hands its result back to the caller.
 */
package com.rentalio.ywyd.module.renwu;

import static com.rentalio.ywyd.AppTestBase.tap;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Steps shared by the review tests: reaching the task home, fragments, list rows and popups. */
public class ReviewSteps {

    /** The admin logs in and opens 课堂任务, then the left tab at the given position. */
    public static TaskHomeActivity adminTaskHome(int tab) {
        MainActivity main = AppTestBase.logIn("13900000001", "123456", true, MainActivity.class);
        AppTestBase.click(main, R.id.ll_ktrw);
        TaskHomeActivity home = AppTestBase.next(main, TaskHomeActivity.class);
        // Position 0 is left as the home opens; any other position is tapped in the left list.
        if (tab > 0) {
            tap(row((RecyclerView) home.findViewById(R.id.recyclerView_left), tab));
        }
        return home;
    }

    /** The shown fragment of the class anywhere under the activity. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        AppTestBase.waitUntil(cls.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null);
        return cls.cast(found[0]);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return (T) f;
            }
            // Child managers are read only on added fragments, since asking an unattached fragment
            // for one throws.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until a list under root has a row showing all the texts, and returns that row. */
    public static View rowWith(View root, String... text) {
        View[] row = new View[1];
        AppTestBase.waitUntil("a row with " + Arrays.toString(text), () -> (row[0] = findRow(root, text)) != null);
        return row[0];
    }

    /**
     * Descends until a RecyclerView and searches only that list's attached children. Rows scrolled
     * off screen are not seen, and nested lists are matched only through their row's texts.
     */
    private static View findRow(View view, String[] text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            AppTestBase.visibleTexts(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestBase.visibleTexts(list.getChildAt(i)).containsAll(Arrays.asList(text))) {
                    // The match is handed back through rowOnScreen at its adapter position, so the
                    // caller gets the row after a layout pass.
                    return AppTestBase.rowOnScreen(list, list.getChildAdapterPosition(list.getChildAt(i)));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The list's row at the position after a layout pass. */
    public static View row(RecyclerView list, int position) {
        return AppTestBase.rowOnScreen(list, position);
    }

    public static void clickIn(View row, int id) {
        View view = byId(row, id);
        // A missing view fails with its numeric id instead of tapping null.
        assertNotNull("view " + id, view);
        tap(view);
    }

    /** Clicks the entry that shows the text in the newest popup that has one. */
    public static void clickText(String text) {
        // Windows are tried newest first and the first hit wins, so an older popup with the same
        // text is not clicked.
        View[] found = new View[1];
        AppTestBase.waitUntil("a popup entry " + text, () -> {
            for (View w : windows()) {
                if ((found[0] = withText(w, text)) != null) {
                    return true;
                }
            }
            return false;
        });
        tap(found[0]);
    }

    private static View withText(View view, String text) {
        // The whole text must match exactly; a substring does not count.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the newest popup window that holds a view with the id. */
    public static View popup(int id) {
        View[] found = new View[1];
        AppTestBase.waitUntil("a popup with " + id, () -> {
            for (View w : windows()) {
                if ((found[0] = byId(w, id)) != null) {
                    return true;
                }
            }
            return false;
        });
        View root = found[0];
        // Climbs while the parent is a View and finding the id from it still gives this same view.
        // It stops at the window's top view, whose parent is not a View, or earlier where a root
        // namespace hides the id or another view with the id comes first.
        while (root.getParent() instanceof View && ((View) root.getParent()).findViewById(id) == found[0]) {
            root = (View) root.getParent();
        }
        return root;
    }

    /** findViewById that also looks inside popup roots (findViewById stops at a root namespace). */
    public static View byId(View view, int id) {
        // Pre-order search that ignores namespaces and returns the first view with the id.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows over the screens (popups), newest first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            // WindowManagerGlobal is not public API, so the class, its instance and its mViews
            // list of window roots are reached by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new java.util.ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                // Roots that are DecorViews, as activity windows use, are dropped. The rest are
                // inserted at the front, reversing the window manager's order so the newest comes
                // first.
                if (!v.getClass().getName().endsWith(".DecorView")) {
                    out.add(0, v);
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion failures carrying the cause.
            throw new AssertionError(e);
        }
    }
}
