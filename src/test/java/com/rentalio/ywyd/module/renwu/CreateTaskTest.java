/*
 * Walks a teacher through creating tasks from the task home: picking books and chapters,
 * previewing, choosing recipients and publishing, then checking what the published list and
 * details show. The classroom test publishes to a class. The clock-in test publishes to one
 * student picked from a class and checks the day count, derived from the number of texts and the
 * days per text. The third test publishes a task starting tomorrow and checks its status against
 * the state filter. Rows are reached through rows, listWith or ReviewSteps.rowWith, whose count or
 * text arguments give what the step waits to see before tapping.
 */
package com.rentalio.ywyd.module.renwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.wheel.WheelView;
import com.rentalio.ywyd.module.renwu.activity.ChapterListActivity;
import com.rentalio.ywyd.module.renwu.activity.CreateClockInTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.CreateTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.PublishedPreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.ReleaseClassroomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.ReleaseClockInTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectBooksActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectClassActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectClassListActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSelectStudentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Create a classroom and a clock-in task, with the recipient pickers; the status by time. */
public class CreateTaskTest extends TaskTestBase {

    /** From the 课堂任务 tile: a reading task on Little Bear and a video, previewed, published to a picked class; its details show one tab per kind. */
    @Test
    public void classroomTaskIsPublishedToAPickedClass() {
        TaskHomeActivity home = taskHome(R.id.ll_ktrw);
        tap(home, R.id.tv_create_task);
        // ll_reading in the create popup makes a reading task and leads to the book picker.
        tap(popup(R.id.ll_reading));
        TaskSelectBooksActivity books = next(home, TaskSelectBooksActivity.class);
        // The last argument of rows is the row count the step expects; the first book here is
        // Little Bear.
        clickRow(rows(books, R.id.recyclerView, 1), 0, 0);
        ChapterListActivity chapters = next(books, ChapterListActivity.class);
        clickRow(rows(chapters, R.id.recyclerView, 1), 0, 0);
        tap(chapters, R.id.tv_submit);
        CreateTaskDetailsActivity first = next(chapters, CreateTaskDetailsActivity.class);
        // The details screen titles itself after the chosen book.
        assertEquals("Little Bear", text(first, R.id.tv_title));
        assertTrue(texts(rows(first, R.id.rv_task_list, 1)).contains("Little Bear Goes Out"));

        tap(first, R.id.iv_add_chapter); // a second book of the same kind: a video of 自然拼读's 儿歌
        TaskSelectBooksActivity more = next(first, TaskSelectBooksActivity.class);
        rows(more, R.id.recyclerView, 1); // 绘本's books, loaded by default, show before a person picks another kind
        // Left row 1 is 自然拼读, and row 0 of the popup that opens is its 儿歌.
        clickRow(rows(more, R.id.recyclerView_left, 2), 1, 0);
        clickRow(layout((RecyclerView) popup(R.id.popup_recycler)), 0, 0);
        // The book is found by title, not position, because the list reloads for the new kind.
        tap(ReviewSteps.rowWith(shown(more, R.id.recyclerView), "Phonics Videos"));
        ChapterListActivity videos = next(more, ChapterListActivity.class);
        clickRow(rows(videos, R.id.recyclerView, 1), 0, 0); // A Video
        tap(videos, R.id.tv_submit);
        CreateTaskDetailsActivity details = next(videos, CreateTaskDetailsActivity.class);
        // The title grows to include the second book, which shows the video joined Little Bear
        // rather than replacing it.
        waitUntil("both books", () -> text(details, R.id.tv_title).contains("Phonics Videos"));

        tap(details, R.id.tv_search);
        CreateTaskDetailsActivity preview = next(details, CreateTaskDetailsActivity.class);
        // Both books were added as 阅读 items, so the preview has one kind tab beside 全部.
        assertEquals("[全部, 阅读]", texts(rows(preview, R.id.recyclerView_left, 2)).toString());

        // The preview was opened from the details screen; submitting continues from the details
        // screen itself.
        tap(details, R.id.tv_submit);
        ReleaseClassroomTaskActivity release = next(details, ReleaseClassroomTaskActivity.class);
        type(release, R.id.ed_name, "绘本共读");
        tap(release, R.id.tv_select_class);
        TaskSelectClassActivity pick = next(release, TaskSelectClassActivity.class);
        RecyclerView classes = rows(pick, R.id.recyclerView, 1);
        assertEquals(1, classes.getAdapter().getItemCount()); // only the classes of this teacher
        clickRow(classes, 0, R.id.iv_select);
        tap(pick, R.id.tv_submit);
        // Confirming the pick returns to the release screen, which now names the class.
        assertEquals("启蒙一班", text(release, R.id.tv_class_name));
        tap(release, R.id.tv_save_publish);
        waitForToast("保存成功");

        TaskHomeActivity after = next(release, TaskHomeActivity.class);
        // Left row 1 of the four is the published tab. There, the new task's row shows its name,
        // the class and 进行中.
        clickRow(rows(after, R.id.recyclerView_left, 4), 1, 0);
        RecyclerView published = rows(after, R.id.recyclerView, 2);
        assertTrue(texts(published).toString(), texts(published).containsAll(java.util.List.of("绘本共读", "启蒙一班", "进行中")));

        // The row is found by task name because the seeded task shares the list.
        ReviewSteps.clickIn(ReviewSteps.rowWith(published, "绘本共读"), R.id.ll_setting);
        menu("查看详情");
        PublishedPreviewClassRoomTaskActivity info = next(after, PublishedPreviewClassRoomTaskActivity.class);
        waitUntil("both books", () -> texts(rows(info, R.id.rv_task_list, 2)).containsAll(java.util.List.of("Little Bear", "Phonics Videos")));
        assertEquals("[全部, 阅读]", texts(rows(info, R.id.recyclerView_left, 2)).toString()); // one tab per kind
    }

    /**
     * From the 打卡任务 tile: a recording task on two texts of English Reader 1, one a day, each
     * for 2 days (4 days), published to a student picked from a class; an audio is refused.
     */
    @Test
    public void clockInTaskCountsItsDaysAndGoesToPickedStudents() {
        // ll_dkrw is the 打卡任务 tile, and ll_tape in the create popup picks a recording task.
        TaskHomeActivity home = taskHome(R.id.ll_dkrw);
        tap(home, R.id.tv_create_task);
        tap(popup(R.id.ll_tape));
        TaskSelectBooksActivity books = next(home, TaskSelectBooksActivity.class);
        rows(books, R.id.recyclerView, 1); // 绘本's books, loaded by default, show before a person picks another kind
        // Left row 0 opens a popup of subkinds, where row 1 is 课文, and the book list reloads with
        // English Reader 1.
        clickRow(rows(books, R.id.recyclerView_left, 2), 0, 0);
        clickRow(layout((RecyclerView) popup(R.id.popup_recycler)), 1, 0); // 课文
        waitUntil("English Reader 1", () -> texts(rows(books, R.id.recyclerView, 1)).contains("English Reader 1"));
        clickRow(rows(books, R.id.recyclerView, 1), 0, 0);
        ChapterListActivity chapters = next(books, ChapterListActivity.class);
        RecyclerView unit1 = rows(chapters, R.id.recyclerView, 2);
        clickRow(unit1, 1, 0); // Hello Song, an audio
        // The audio is refused with a toast and not selected, so only Hello and Colours count
        // below.
        waitForToast("音频只能添加为听力任务");
        clickRow(unit1, 0, 0); // Hello
        // Left row 1 is Unit 2, whose first text is Colours.
        clickRow(rows(chapters, R.id.recyclerView_left, 2), 1, 0);
        waitUntil("Unit 2", () -> texts(rows(chapters, R.id.recyclerView, 1)).contains("Colours"));
        clickRow(rows(chapters, R.id.recyclerView, 1), 0, 0);
        tap(chapters, R.id.tv_submit);

        CreateClockInTaskActivity clockIn = next(chapters, CreateClockInTaskActivity.class);
        // Wheel position 0 means one day per text: 2 texts × 1 = 2 days.
        assertEquals("共选择了2篇课文，需连续2天完成", text(clockIn, R.id.tv_duration));
        tap(clockIn, R.id.tv_xy_num);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        tap(picker.findViewById(R.id.btnSubmit));
        assertEquals("共选择了2篇课文，需连续4天完成", text(clockIn, R.id.tv_duration));
        // tv_search here leads to the details screen, and from there to the preview.
        tap(clockIn, R.id.tv_search);
        CreateTaskDetailsActivity details = next(clockIn, CreateTaskDetailsActivity.class);
        tap(details, R.id.tv_search);
        CreateTaskDetailsActivity preview = next(details, CreateTaskDetailsActivity.class);
        assertEquals("本次任务共4天", text(preview, R.id.tv_all_days));
        assertTrue(texts(rows(preview, R.id.rv_task_list, 1)).contains("Hello"));
        // At two days per text, days 1–2 are Hello and days 3–4 are Colours, so row 2 (day 3)
        // shows Colours.
        clickRow(rows(preview, R.id.recyclerView, 4), 2, 0); // day 3
        waitUntil("day 3", () -> texts(rows(preview, R.id.rv_task_list, 1)).contains("Colours"));

        tap(details, R.id.tv_submit);
        ReleaseClockInTaskActivity release = next(details, ReleaseClockInTaskActivity.class);
        assertEquals("共4天", text(release, R.id.tv_duration));
        type(release, R.id.ed_name, "四天跟读");
        // The radio button is looked up among shown views. It switches the recipients to chosen
        // students, which the student picker below fills.
        tap(shown(release, R.id.rb_select_object_2));
        tap(release, R.id.tv_select_student);
        TaskSelectClassListActivity classes = next(release, TaskSelectClassListActivity.class);
        clickRow(rows(classes, R.id.recyclerView, 1), 0, 0);
        TaskSelectStudentActivity students = next(classes, TaskSelectStudentActivity.class);
        // The picked class has two students; the first one's name is checked before it is chosen.
        RecyclerView list = rows(students, R.id.recyclerView, 2);
        assertEquals("小明", ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        clickRow(list, 0, 0);
        tap(students, R.id.tv_submit);
        assertEquals("小明", text(release, R.id.tv_student_name));
        tap(release, R.id.tv_save_publish);
        waitForToast("保存成功");

        TaskHomeActivity after = next(release, TaskHomeActivity.class);
        clickRow(rows(after, R.id.recyclerView_left, 4), 1, 0);
        // In the published tab, tv_clock_in switches to clock-in tasks, where the new task is row
        // 0.
        tap(after, R.id.tv_clock_in);
        waitUntil("the task", () -> texts(rows(after, R.id.recyclerView, 1)).contains("四天跟读"));
        clickRow(rows(after, R.id.recyclerView, 1), 0, R.id.ll_setting);
        menu("查看详情");
        PublishedPreviewClassRoomTaskActivity info = next(after, PublishedPreviewClassRoomTaskActivity.class);
        RecyclerView materials = rows(info, R.id.rv_task_list, 1);
        waitUntil("materials", () -> texts(materials).contains("Hello"));
        // 持续天数：4 and 每天课数：1 echo the four days and the one text a day set above.
        assertTrue(texts(materials).toString(), texts(materials).containsAll(java.util.List.of("English Reader 1", "1/2",
                "提交 0/2", "持续天数：4", "每天课数：1")));
    }

    /** A task starting tomorrow is 未开始, not 进行中, until its start time. */
    @Test
    public void statusFollowsTheTime() {
        // The reading task is named 明日绘本, set to start tomorrow with rb_select_time_tomorrow and
        // published with tv_save_publish.
        TaskHomeActivity home = readingTask(taskHome(R.id.ll_ktrw), "明日绘本", R.id.rb_select_time_tomorrow, R.id.tv_save_publish);
        clickRow(rows(home, R.id.recyclerView_left, 4), 1, 0);
        RecyclerView list = listWith(home, "明日绘本");
        assertTrue(texts(list).contains("未开始"));
        // Filter 2, 进行中, keeps the seeded task running today and drops the new one; filter 1, 未开始,
        // does the reverse.
        filter(home, R.id.ll_state, 2); // 进行中
        waitUntil("only today's", () -> texts(list).contains("第一周阅读任务") && !texts(list).contains("明日绘本"));
        filter(home, R.id.ll_state, 1); // 未开始
        waitUntil("tomorrow's", () -> texts(list).contains("明日绘本") && !texts(list).contains("第一周阅读任务"));
    }
}
