package com.rentalio.ywyd.module.dengji;

import static com.rentalio.ywyd.AppTestBase.tap;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;

import java.lang.reflect.Method;
import java.util.List;

/** Finds popup windows by a text they show, and picks list rows. */
final class Popups {
    static View find(String text) {
        AppTestBase.waitUntil("idle", () -> true);
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object global = c.getMethod("getInstance").invoke(null);
            Method views = c.getDeclaredMethod("getWindowViews");
            View found = null; // the newest popup (not a screen) that shows the text
            for (Object v : (List<?>) views.invoke(global)) {
                View root = (View) v;
                if (!root.getClass().getName().endsWith(".DecorView") && root.isShown() && AppTestBase.visibleTexts(root).contains(text)) {
                    found = root;
                }
            }
            return found;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The popup's own decor hides its content from findViewById, so search the tree. */
    static View byId(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shown(String text) {
        return find(text) != null;
    }

    static void click(String text, int id) {
        View root = find(text);
        assertNotNull("popup " + text, root);
        tap(byId(root, id));
    }

    /** The row at position, after a layout pass. */
    static View row(View list, int position) {
        return AppTestBase.rowOnScreen((RecyclerView) list, position);
    }

    static void pick(View list, int position) {
        tap(row(list, position));
    }

    /** The list of the score screen's tab on show. */
    static RecyclerView scores(FragmentActivity activity) {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView().findViewById(R.id.recyclerView);
    }
}
