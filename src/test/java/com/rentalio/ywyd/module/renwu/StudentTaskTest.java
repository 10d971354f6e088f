package com.rentalio.ywyd.module.renwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;


import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.module.login.activity.LoginActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.renwu.activity.StudentAllTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.StudentAllTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.StudentMyTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.StudentMyTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskCommentDetailsGraphicActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskCommentDetailsParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;

import org.robolectric.shadows.ShadowMediaPlayer;


import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.Jzvd;

/**
 * The student's tasks (seed: student 13800000003 has the clock-in task "每日打卡任务" opened today:
 * a video and a song to do, a commented picture book and paragraph, a song sent back, a song that
 * opens in 2030; and, with his class, the three items of "第二周配音任务" opened today, all handed in).
 */
public class StudentTaskTest extends AppTestBase {

    @Before
    public void mediaPlaysFiveSeconds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** My tasks, each item with its state, and the task popup. */
    @Test
    public void myTasksShowTheItemsWithTheirStates() {
        StudentMyTaskActivity tasks = myTasks();
        List<String> texts = texts(tasks);
        assertTrue(texts.contains("每日打卡任务"));
        assertTrue(texts.contains("6/6"));
        assertTrue(texts.contains("已点评"));
        assertTrue(texts.contains("未开始"));
        tap(child(tasks, "A Video").findViewById(R.id.tv_details));
        List<String> popup = visibleTexts(popupView(R.id.tvDescribe).getRootView());
        assertTrue(popup.contains("类型：打卡任务"));
        assertTrue(popup.contains("描述：暂无描述"));
    }

    /** Rules of my tasks: the type tabs and the status filter. */
    @Test
    public void typeAndStatusFilters() {
        StudentMyTaskActivity tasks = myTasks();
        RecyclerView left = tasks.findViewById(R.id.recyclerView_left);
        tap(row(left, 3)); // 录音
        waitUntil("recording items", () -> texts(tasks).contains("1/1"));
        assertTrue(texts(tasks).contains("Hello"));
        tap(row(left, 0)); // 全部
        waitUntil("all items", () -> texts(tasks).contains("6/6"));
        tap(own(tasks, R.id.tv_state));
        pick(3); // 已点评
        waitUntil("commented items", () -> texts(tasks).contains("2/2"));
        assertTrue(texts(tasks).containsAll(java.util.Arrays.asList("Little Bear Goes Out", "Hello", "已点评")));
    }

    /** The day calendar, opened with the status chosen on my tasks; the status filter, another week's day, today. */
    @Test
    public void dayCalendarListsTheDaysItems() {
        StudentMyTaskActivity tasks = myTasks();
        tap(own(tasks, R.id.tv_state));
        pick(3); // 已点评
        tap(own(tasks, R.id.tv_details));
        StudentMyTaskDetailsActivity days = next(tasks, StudentMyTaskDetailsActivity.class);
        RecyclerView list = days.findViewById(R.id.includeRecyclerView).findViewById(R.id.recyclerView);
        waitUntil("today's commented items", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("已点评", ((TextView) days.findViewById(R.id.tv_state)).getText().toString()); // the filter it was opened with
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertTrue(texts(days).contains((today.get(java.util.Calendar.MONTH) + 1) + "/" + today.get(java.util.Calendar.DAY_OF_MONTH)));
        assertTrue(texts(days).contains("查看点评"));
        click(days, R.id.ll_state);
        pick(0); // 全部
        waitUntil("today's items", () -> list.getAdapter().getItemCount() == 8); // 5 clock-in, 3 of 第二周配音任务
        click(days, R.id.iv_last);
        tap(child(days, "周一"));
        waitUntil("a day without items", () -> list.getAdapter().getItemCount() == 0);
        click(days, R.id.tv_today);
        waitUntil("today again", () -> list.getAdapter().getItemCount() == 8);
    }

    /** All my tasks, and one task's items of the day (a clock-in task shows the calendar). */
    @Test
    public void allTasksAndATasksDays() {
        StudentMyTaskActivity tasks = myTasks();
        tap(own(tasks, R.id.tv_all));
        StudentAllTaskActivity all = next(tasks, StudentAllTaskActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitUntil("all tasks", () -> list.getAdapter().getItemCount() == 2); // and 第二周配音任务 of his class
        View clockIn = child(all, "每日打卡任务");
        assertTrue(clockIn.findViewById(R.id.tv_clock_in).isShown());
        tap(clockIn);
        StudentAllTaskDetailsActivity task = next(all, StudentAllTaskDetailsActivity.class);
        assertTrue(task.findViewById(R.id.ll_calendar).isShown());
        RecyclerView items = task.findViewById(R.id.recyclerView);
        waitUntil("the task's items today", () -> items.getAdapter().getItemCount() == 5);
        List<String> texts = texts(task);
        assertTrue(texts.contains("每日打卡任务"));
        assertTrue(texts.contains("已点评"));

        // the session ends (the account logs out elsewhere): the next load asks for a new login
        post("http://api.example/teacher/login/logout", new HashMap<>());
        tap(rowOnScreen(task.findViewById(R.id.rv_calendar), 0));
        next(task, LoginActivity.class);
        assertEquals("", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false));
    }

    /** A video and an audio item are handed in when they have played to the end. */
    @Test
    public void audioAndVideoItemsAreAnsweredOnCompletion() {
        StudentMyTaskActivity tasks = myTasks();
        tap(child(tasks, "A Video").findViewById(R.id.tv_state));
        VideoPlayActivity video = next(tasks, VideoPlayActivity.class);
        ((Jzvd) video.findViewById(R.id.jz_video)).onCompletion();
        waitForToast("提交成功");
        assertEquals("5颗", ((TextView) popupView(R.id.tv_num)).getText().toString());
        tap(popupView(R.id.tvClose));
        assertTrue(video.isFinishing());
        waitUntil("video handed in", () -> "待检查".contentEquals(((TextView) child(tasks, "A Video").findViewById(R.id.tv_state)).getText()));

        sleep(600);
        tap(child(tasks, "Hello Song").findViewById(R.id.tv_state));
        next(tasks, AudioPlayActivity.class);
        idle(5100);
        waitUntil("song handed in", () -> "待检查".contentEquals(((TextView) child(tasks, "Hello Song").findViewById(R.id.tv_state)).getText()));
        assertEquals("5颗", ((TextView) popupView(R.id.tv_num)).getText().toString());
    }

    /** The dispatch of handed-in items: a picture book and a paragraph not commented yet open their reading screens with the item. */
    @Test
    public void pictureBookAndParagraphOpenTheirReadingScreens() {
        StudentMyTaskActivity tasks = myTasks("13800000001");
        tap(child(tasks, "Little Bear Goes Out").findViewById(R.id.tv_state));
        Intent book = started(tasks);
        assertEquals(GraphicActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(2, book.getIntExtra("ts_id", 0));
        sleep(600);
        tap(child(tasks, "Hello").findViewById(R.id.tv_state));
        assertEquals(ParagraphActivity.class.getName(), started(tasks).getComponent().getClassName());
    }

    /** Rules of my tasks and of handing in: an item not yet open does not open; a sent-back item shows the reason, then is done again. */
    @Test
    public void notYetOpenAndRedo() {
        StudentMyTaskActivity tasks = myTasks();
        tap(child(tasks, "B Song").findViewById(R.id.tv_state));
        idle(500);
        assertNull(shadowOf(tasks).getNextStartedActivity());

        sleep(600);
        tap(child(tasks, "A Song").findViewById(R.id.tv_state));
        assertEquals("重做理由", ((TextView) popupView(R.id.tv_title)).getText().toString());
        assertEquals("没有听完整，请再听一遍", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        tap(popupView(R.id.tvConfirm));
        next(tasks, AudioPlayActivity.class);
        idle(5100);
        waitUntil("redone song handed in", () -> "待检查".contentEquals(((TextView) child(tasks, "A Song").findViewById(R.id.tv_state)).getText()));
        assertEquals("0颗", ((TextView) popupView(R.id.tv_num)).getText().toString());
    }

    /** The teacher's comment on a picture book: scores, flowers, text comment, the recording turning the pages. */
    @Test
    public void teachersCommentOnAReading() {
        StudentMyTaskActivity tasks = myTasks();
        tap(child(tasks, "Little Bear Goes Out").findViewById(R.id.tv_state));
        TaskCommentDetailsGraphicActivity comment = next(tasks, TaskCommentDetailsGraphicActivity.class);
        TextView book = comment.findViewById(R.id.tv_book_name);
        waitUntil("the comment", () -> book.getText().length() > 0);
        assertEquals("Little Bear Goes Out", book.getText().toString());
        assertEquals("92", text(comment, R.id.tv_comment_score));
        assertEquals("95", text(comment, R.id.tv_teacher_score));
        assertEquals("2", text(comment, R.id.tv_flower_num));
        assertEquals("3", text(comment, R.id.tv_all_count));
        click(comment, R.id.tv_text_comment);
        assertEquals("读得很流利，继续加油", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        tap(popupView(R.id.iv_close));
        ViewPager pages = comment.findViewById(R.id.viewpager);
        click(comment, R.id.ll_tape);
        idle(2100);
        assertEquals(1, pages.getCurrentItem());
        idle(2000);
        assertEquals(2, pages.getCurrentItem());
    }

    /** Without a comment: the teacher's score shows 暂无, and the text and voice comment say there is none. */
    @Test
    public void noCommentYet() {
        StudentMyTaskActivity tasks = myTasks();
        tap(child(tasks, "Hello").findViewById(R.id.tv_state));
        TaskCommentDetailsParagraphActivity comment = next(tasks, TaskCommentDetailsParagraphActivity.class);
        waitUntil("the comment", () -> "暂无".equals(text(comment, R.id.tv_teacher_score)));
        click(comment, R.id.tv_text_comment);
        assertEquals("暂无文字点评~", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        tap(popupView(R.id.iv_close));
        click(comment, R.id.rl_listen_comment);
        assertEquals("暂无语音点评~", ((TextView) popupView(R.id.tv_msg)).getText().toString());
    }

    static StudentMyTaskActivity myTasks() {
        return myTasks("13800000003");
    }

    static StudentMyTaskActivity myTasks(String phone) {
        StudentMainActivity home = logIn(phone, "123456", false, StudentMainActivity.class);
        click(home, R.id.ll_my_task);
        StudentMyTaskActivity tasks = next(home, StudentMyTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_task_list);
        waitUntil("my tasks", () -> list.getAdapter().getItemCount() > 0);
        sleep(600); // the item buttons ignore a tap within the double-click window of the login
        return tasks;
    }

    /**
     * The item view of the material in the task lists of the screen: found in the lists laid out tall, then taken
     * again from the lists at their size on the screen, each scrolled to the row that holds it as a person would.
     */
    static View child(Activity screen, String material) {
        View[] item = new View[1]; // a list that reloads is empty until its answer arrives
        waitUntil("item " + material, () -> (item[0] = find(screen.getWindow().getDecorView(), material)) != null);
        View found = item[0];
        List<RecyclerView> lists = new java.util.ArrayList<>();
        List<Integer> positions = new java.util.ArrayList<>();
        for (View v = found; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                lists.add(0, (RecyclerView) v.getParent());
                positions.add(0, ((RecyclerView) v.getParent()).getChildAdapterPosition(v));
            }
        }
        View row = null;
        for (int i = 0; i < lists.size(); i++) {
            RecyclerView list = i == 0 ? lists.get(0) : (RecyclerView) row.findViewById(lists.get(i).getId());
            row = i < lists.size() - 1 ? row(list, positions.get(i)) : rowShowing(list, material);
        }
        return row;
    }

    /** The row of the list that shows the text, the list scrolled through row by row at its size on the screen. */
    static View rowShowing(RecyclerView list, String text) {
        list.requestLayout();
        View[] row = new View[1];
        waitUntil("a row showing " + text, () -> {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                if (holder != null && shows(holder.itemView, text)) {
                    row[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The row at position, the list at its size on the screen and scrolled to the row. */
    static View row(RecyclerView list, int position) {
        return rowOnScreen(list, position);
    }

    private static View find(View view, String text) {
        if (view instanceof RecyclerView) layout((RecyclerView) view);
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** The view with this id in the topmost popup window that shows one. */
    static View popupView(int id) {
        return inWindows(id);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Picks a row of the status popup. */
    static void pick(int position) {
        RecyclerView states = (RecyclerView) popupView(R.id.popup_recycler);
        tap(row(states, position));
    }

    /** The screen's own view with this id, not one of its list rows. */
    static View own(Activity a, int id) {
        View found = own(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0), id);
        if (found == null) throw new AssertionError("no view " + id);
        return found;
    }

    private static View own(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof android.view.ViewGroup && !(view instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = own(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
