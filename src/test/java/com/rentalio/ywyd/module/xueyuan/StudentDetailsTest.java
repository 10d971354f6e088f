/*
 * Opens one student's details screen from the list and checks each tab in turn: the info card,
 * study situation, study tasks, works and evaluations. A check passes when a visible text appears
 * anywhere in the screen's windows, or when the expected next screen's class is started. Data the
 * screen must show is first written to the server through direct calls, for example a task handed
 * in today or two evaluations answered. Reading started screens consumes them, so each started()
 * call checks exactly one launch.
 */
package com.rentalio.ywyd.module.xueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.activity.StudentDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudySituationActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyTaskDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsAudioActivity;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyAllEvaluationAdapter;
import com.rentalio.ywyd.module.xueyuan.adapter.StudentStudyInfoDurationAdapter;
import com.rentalio.ywyd.module.yuangong.activity.SelectClassActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The details screen of a student, opened from the list. */
public class StudentDetailsTest extends StudentTestBase {

    /**
     * The list row is matched by any text it shows, so this takes the name as the list displays
     * it.
     */
    private static StudentDetailsActivity details(String name) {
        StudentManagementActivity list = openStudents();
        tap(row(list.findViewById(R.id.recyclerView), name));
        return next(list, StudentDetailsActivity.class);
    }

    private static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /**
     * Reads the first shown view with this id, searching from the topmost window down, so popups
     * and dialogs come first.
     */
    private static String shownText(int id) {
        return ((TextView) popupView(id)).getText().toString();
    }

    /**
     * Reads the date label of the day tile at this position in the by-date week strip.
     */
    private static String dayOf(StudentStudyTaskDetailsActivity byDate, int index) {
        return ((TextView) rows(byDate.findViewById(R.id.recyclerView)).get(index).findViewById(R.id.tv_date)).getText().toString();
    }

    /** Waits for the screen to start another one, and returns its class name. */
    private static String started(Activity from) {
        // A one-element array lets the lambda hand out the intent it took. getNextStartedActivity
        // removes the intent from the queue, so a later call sees only later launches.
        Intent[] i = new Intent[1];
        waitUntil("a started screen", () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0].getComponent().getClassName();
    }

    @Test
    public void infoCardShowsAndEditsNicknameRemarksAndOpensClasses() {
        StudentDetailsActivity d = details("小红");
        // The phone number shows only after the student is loaded, so waiting for it comes before
        // checking the rest of the card.
        waitUntil("info card", () -> texts(d).contains("13800000002"));
        assertTrue(texts(d).containsAll(List.of("小红", "女", "一年级", "暂未开通", "启蒙一班", "暂未设置", "5", "6")));
        click(d, R.id.ll_nickname);
        // Confirming an empty nickname shows a toast and leaves the popup open, so the text can
        // then be typed into the same popup.
        popupClick(R.id.tvConfirm);
        waitForToast("请输入备注昵称");
        popupType(R.id.et_content, "红红");
        popupClick(R.id.tvConfirm);
        waitUntil("new nickname", () -> "红红".equals(shownText(R.id.tv_name)));
        waitForAnswers(); // the other reloads of the student
        click(d, R.id.ll_remarks);
        popupType(R.id.et_content, "爱唱歌");
        popupClick(R.id.tvConfirm);
        waitUntil("new remarks", () -> "爱唱歌".equals(shownText(R.id.tv_remark_info)));
        // The modify row launches the class selection screen.
        click(d, R.id.ll_modify);
        assertEquals(SelectClassActivity.class.getName(), started(d));
    }

    @Test
    public void studySituationCalendarAndAchievements() {
        StudentDetailsActivity d = details("明明");
        clickText("学习情况");
        Calendar now = Calendar.getInstance();
        // The calendar is created inside the study-situation tab, so the test waits for it before
        // reading the month title.
        waitUntil("calendar", () -> popupView(R.id.calendar_view) != null);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(now.getTime()), shownText(R.id.tv_date));
        // The current month is the newest one allowed, so the next arrow is disabled.
        assertFalse(popupView(R.id.iv_next).isEnabled());
        tap(popupView(R.id.iv_last));
        // Calendar carries the year over, so going back from January gives December of the
        // previous year, matching what the screen shows.
        now.add(Calendar.MONTH, -1);
        waitUntil("last month", () -> new SimpleDateFormat("yyyy年MM月").format(now.getTime()).equals(shownText(R.id.tv_date)));
        assertTrue(popupView(R.id.iv_next).isEnabled());
        clickText("学习时长");
        View[] durations = new View[1];
        // Several lists can be showing, so the duration list is found by its adapter type and
        // captured through a one-element array.
        waitUntil("duration rows", () -> (durations[0] = find(v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof StudentStudyInfoDurationAdapter)) != null);
        tap(rowOnScreen((RecyclerView) durations[0], 0));
        // Tapping a duration row launches the study-situation screen.
        assertEquals(StudentStudySituationActivity.class.getName(), started(d));
        clickText("学习成就");
        waitUntil("star history", () -> texts(d).contains("2026-01-20 10:00:00"));
        assertTrue(texts(d).containsAll(List.of("12", "3", "2")));

        // the system ends the process with 学习成就 open and restores the screen: one tab shows
        StudentDetailsActivity restored = restoredAfter(StudentDetailsActivity.class, d.getIntent(), before -> {
            // The lambda leaves the screen on the achievements tab, after switching tabs once,
            // before the process is ended.
            clickText("学习情况");
            clickText("学习成就");
        });
        // After restore, exactly one tab fragment may be shown, not the restored one on top of a
        // freshly added one.
        assertEquals(1, shownTabs(restored.getSupportFragmentManager()));
    }

    @Test
    public void todaysTaskIsCheckedAndOpensTheReviewAndShowsInHistoryAndByDate() throws Exception {
        // today 小明 gets a listening task of class 1 and hands it in
        String teacher = token("13900000001", "123456", 2);
        // The start time is set one minute in the past, so the task has already begun and counts
        // as today's.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60_000));
        call(teacher, "task/taskAdd", "name", "今日听力", "type", "1", "class_ids", "1", "start_time", start,
                "resource", "[{\"c_type\":1,\"textbooks_ids\":\"1\"}]", "is_released", "2");
        // The teacher's list of the student's tasks gives the child-task id that the student has
        // to answer.
        int child = call(teacher, "student/studentTask", "student_id", "1").getJSONObject("data").getJSONArray("data").getJSONObject(0).getInt("id");
        // Code 1 means the student's answer was accepted, so the task now waits for checking.
        assertEquals(1, call(token("13800000001", "123456", 1), "student.task/taskAnswer", "task_child_id", "" + child, "content", "").getInt("code"));

        StudentDetailsActivity d = details("明明");
        clickText("学习任务");
        waitUntil("today's task", () -> texts(d).containsAll(List.of("今日听力", "A Song", "听力", "待检查")));
        // Checking shows a toast, opens the audio work screen and turns the row's state to
        // checked.
        clickText("去检查");
        waitForToast("检查成功");
        assertEquals(StudentStudyWorksDetailsAudioActivity.class.getName(), started(d));
        waitUntil("checked", () -> texts(d).contains("已检查"));

        clickText("历史任务");
        // The history tab must total 4 tasks before the chart is read.
        waitUntil("history", () -> popupView(R.id.tv_total) != null && "总计4".equals(shownText(R.id.tv_total)));
        // The chart's data is read through reflection on its private field, taking the entries of
        // the first data set.
        java.lang.reflect.Field data = BarChart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<BarEntry> bars = ((BarData) data.get(popupView(R.id.bar_chart))).getDataSets().get(0).getEntries();
        assertEquals(5, bars.size()); // 今日, 本周, 上周, 本月, 上月
        // The first bar, today's, reads 100 after today's task has been checked.
        assertEquals(100f, bars.get(0).getY(), 0f);

        click(d, R.id.tv_details);
        StudentStudyTaskDetailsActivity byDate = next(d, StudentStudyTaskDetailsActivity.class);
        waitUntil("today's items", () -> texts(byDate).containsAll(List.of("A Song", "已检查")));
        SimpleDateFormat day = new SimpleDateFormat("M/d");
        Calendar sunday = Calendar.getInstance(); // 周日 closes the week that 周一 opens
        // The day labels have no year, so the current year is put in front before parsing. Six
        // days after the first tile must be the seventh tile, for example 3/2 to 3/8.
        sunday.setTime(new SimpleDateFormat("yyyy/M/d").parse(sunday.get(Calendar.YEAR) + "/" + dayOf(byDate, 0)));
        sunday.add(Calendar.DATE, 6);
        assertEquals(day.format(sunday.getTime()), dayOf(byDate, 6));
        click(byDate, R.id.tv_today);
        // If today is the first tile the test takes the second one, otherwise the first, so the
        // chosen day is never today.
        int other = day.format(new Date()).equals(dayOf(byDate, 0)) ? 1 : 0;
        tap(rows(byDate.findViewById(R.id.recyclerView)).get(other)); // the strip that 今天 builds still picks a day
        // Another day of this week has no task, so the task's item disappears.
        waitUntil("another day this week", () -> !texts(byDate).contains("A Song"));
        click(byDate, R.id.iv_last);
        // The first day of the previous week also shows no task.
        tap(rows(byDate.findViewById(R.id.recyclerView)).get(0));
        waitUntil("a day last week", () -> !texts(byDate).contains("A Song"));
    }

    @Test
    public void worksTabShowsItsPlaceholderRows() {
        StudentDetailsActivity d = details("明明");
        // The works tab shows only its header and placeholder rows, so the header text alone shows
        // that it loaded.
        clickText("学员作品");
        waitUntil("works", () -> texts(d).contains("全部作品"));
    }

    @Test
    public void evaluationScoresAndLevelLadderOpenTheirDetails() {
        // The student answers two papers before the teacher opens the tab, so the scores tab has
        // results dated today.
        String student = token("13800000003", "123456", 1);
        call(student, "student.paper/evaluation", "paper_id", "4", "evaluation", "[{\"question_id\":102,\"user_answer\":\"0\"},{\"question_id\":103,\"user_answer\":\"1\"}]");
        call(student, "student.paper/evaluation", "paper_id", "2", "evaluation", "[{\"question_id\":4,\"user_answer\":\"0\"},{\"question_id\":5,\"user_answer\":\"0\"}]");

        StudentDetailsActivity d = details("小刚");
        clickText("测评成绩");
        waitUntil("scores", () -> texts(d).containsAll(List.of("等级测评 L1", "50分", "Little Bear 全书测评", "100分", "课后测评")));
        clickText("今日测评");
        waitUntil("today's scores", () -> texts(d).contains("Little Bear 全书测评"));
        // The evaluation list is found by its adapter type, and within it the row by its title.
        // Only that row's details area is tapped.
        tap(row(find(v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof StudentStudyAllEvaluationAdapter), "Little Bear 全书测评")
                .findViewById(R.id.ll_details));
        assertEquals(StudentEvaluationDetailsActivity.class.getName(), started(d));

        clickText("等级测评");
        // The level ladder has buttons up to tv_btn_10, and the test waits for the last one.
        waitUntil("ladder", () -> popupView(R.id.tv_btn_10) != null);
        tap(popupView(R.id.tv_btn_2));
        // Level 2 starts no screen for this student, while level 1 opens the level evaluation
        // details.
        assertNull(shadowOf(d).getNextStartedActivity());
        tap(popupView(R.id.tv_btn_1));
        assertEquals(StudentStudyLevelEvaluationDetailsActivity.class.getName(), started(d));
    }
}
