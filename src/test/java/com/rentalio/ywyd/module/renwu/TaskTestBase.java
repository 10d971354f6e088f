package com.rentalio.ywyd.module.renwu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.renwu.activity.ChapterListActivity;
import com.rentalio.ywyd.module.renwu.activity.CreateTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.ReleaseClassroomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectBooksActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectClassActivity;

import java.util.List;

/** Helpers of the task tests: shown views, list rows, popups. */
public abstract class TaskTestBase extends AppTestBase {

    /** Logs in as the teacher 李老师 and opens the task home from the given home tile. */
    static TaskHomeActivity taskHome(int tile) {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        click(home, tile);
        return next(home, TaskHomeActivity.class);
    }

    /** The first shown view with the id under the activity's window. */
    static View shown(Activity a, int id) {
        waitUntil("view " + id, () -> find(a.getWindow().getDecorView(), id) != null);
        return find(a.getWindow().getDecorView(), id);
    }

    static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity a, int id) {
        tap(shown(a, id));
    }

    /** The title of a screen: in its title bar, else its own tv_title (the first one, in its header). */
    static String title(Activity a) {
        View bar = a.findViewById(R.id.titleContent);
        return ((TextView) find(bar != null ? bar : a.findViewById(android.R.id.content), R.id.tv_title)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) shown(a, id)).getText().toString();
    }

    /** The shown list with the id, laid out, once it holds at least n rows. */
    static RecyclerView rows(Activity a, int id, int n) {
        waitUntil(n + " rows", () -> {
            View v = find(a.getWindow().getDecorView(), id);
            return v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                    && ((RecyclerView) v).getAdapter().getItemCount() >= n;
        });
        return layout((RecyclerView) find(a.getWindow().getDecorView(), id));
    }

    /** Binds every row of the list for reading, then asks it back to its size on the screen. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.requestLayout();
        return list;
    }

    /** The row at the position as the screen shows it, scrolled into sight first as a person does. */
    static View row(RecyclerView list, int position) {
        return rowOnScreen(list, position);
    }

    /** Clicks the row, or the view with childId inside it. */
    static void clickRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        tap(childId == 0 ? row : row.findViewById(childId));
    }

    static List<String> texts(RecyclerView list) {
        return visibleTexts(layout(list));
    }

    /** The last popup or dialog window holding a shown view with the id. */
    static View popup(int id) {
        View[] found = new View[1];
        waitUntil("popup view " + id, () -> {
            WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
            String[] names = wm.getViewRootNames();
            for (int i = names.length - 1; i >= 0 && found[0] == null; i--) {
                View root = wm.getRootView(names[i]);
                if (root != null && root.isShown()) found[0] = find(root, id);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the popup row showing the text (LucklyPopopWindow menus). */
    static void menu(String label) {
        View[] found = new View[1];
        waitUntil("menu " + label, () -> {
            WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
            String[] names = wm.getViewRootNames();
            for (int i = names.length - 1; i >= 0 && found[0] == null; i--) {
                View root = wm.getRootView(names[i]);
                if (root != null && root.isShown()) found[0] = withText(root, label);
            }
            return found[0] != null;
        });
        tap(found[0]);
    }

    private static View withText(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown list whose rows show the text. */
    static RecyclerView listWith(Activity a, String text) {
        RecyclerView[] found = new RecyclerView[1];
        waitUntil("a list with " + text, () -> (found[0] = listWith(a.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static RecyclerView listWith(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && texts((RecyclerView) v).contains(text)) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * From the task home: a reading task on Little Bear for 启蒙一班, starting at the time of the
     * radio button, saved with the button; returns the task home the app goes back to.
     */
    static TaskHomeActivity readingTask(TaskHomeActivity home, String name, int timeId, int saveId) {
        tap(home, R.id.tv_create_task);
        tap(popup(R.id.ll_reading));
        TaskSelectBooksActivity books = next(home, TaskSelectBooksActivity.class);
        clickRow(rows(books, R.id.recyclerView, 1), 0, 0);
        ChapterListActivity chapters = next(books, ChapterListActivity.class);
        clickRow(rows(chapters, R.id.recyclerView, 1), 0, 0);
        tap(chapters, R.id.tv_submit);
        CreateTaskDetailsActivity details = next(chapters, CreateTaskDetailsActivity.class);
        tap(details, R.id.tv_submit);
        ReleaseClassroomTaskActivity release = next(details, ReleaseClassroomTaskActivity.class);
        type(release, R.id.ed_name, name);
        tap(shown(release, timeId));
        tap(release, R.id.tv_select_class);
        TaskSelectClassActivity pick = next(release, TaskSelectClassActivity.class);
        clickRow(rows(pick, R.id.recyclerView, 1), 0, R.id.iv_select);
        tap(pick, R.id.tv_submit);
        tap(release, saveId);
        waitForToast("保存成功");
        return next(release, TaskHomeActivity.class);
    }

    /** Picks the row of the state popup opened by the view. */
    static void filter(Activity a, int stateView, int row) {
        tap(a, stateView);
        clickRow(layout((RecyclerView) popup(R.id.popup_recycler)), row, 0);
    }

    static void waitForRows(RecyclerView list, int n) {
        waitUntil(n + " rows", () -> list.getAdapter().getItemCount() == n);
    }

    /** Confirms the shown popup_normal_dialog. */
    static void confirm() {
        tap(popup(R.id.tvConfirm));
    }

}
