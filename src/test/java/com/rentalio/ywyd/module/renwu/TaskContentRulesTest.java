/*
 * Drives the teacher's chapter-picking screen to check that a material is refused when it does not
 * fit the task type, and that the clock-in creation screen recounts its days when texts are added
 * or removed. Both tests log in as teacher 13900000002 and open ChapterListActivity through the
 * chapters helper; the clock-in test then submits into CreateClockInTaskActivity and reads its
 * duration text.
 */
package com.rentalio.ywyd.module.renwu;

import static org.junit.Assert.assertEquals;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.renwu.activity.ChapterListActivity;
import com.rentalio.ywyd.module.renwu.activity.CreateClockInTaskActivity;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;

import org.junit.Test;

/** The rules the task content rests on: a material suits the task type; the clock-in day count. */
public class TaskContentRulesTest extends TaskTestBase {

    /**
     * Launches through the screen's own start method with an empty last argument, then takes the
     * activity that home started, so home must be the screen that launched it.
     */
    static ChapterListActivity chapters(TeacherMainActivity home, TaskModeEnum mode, TaskTypeEnum type, int book) {
        ChapterListActivity.start(home, mode, type, book, "");
        return next(home, ChapterListActivity.class);
    }

    @Test
    public void materialMustSuitTheTaskType() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        ChapterListActivity videos = chapters(home, TaskModeEnum.CLASSROOM_TASK, TaskTypeEnum.LISTEN, 2);
        tap(videos, R.id.tv_submit);
        waitForToast("请先选择内容");
        // A refused pick selects nothing, so submitting after it would still give the same "choose
        // content first" toast.
        clickRow(rows(videos, R.id.recyclerView, 1), 0, 0);
        waitForToast("视频只能添加为阅读任务");
        ChapterListActivity songs = chapters(home, TaskModeEnum.CLASSROOM_TASK, TaskTypeEnum.READ, 1);
        clickRow(rows(songs, R.id.recyclerView, 1), 0, 0);
        waitForToast("音频只能添加为听力任务");
        // The same video material from book 2 is refused for a RECORD task just as for LISTEN, so
        // only READ accepts it.
        ChapterListActivity record = chapters(home, TaskModeEnum.CLASSROOM_TASK, TaskTypeEnum.RECORD, 2);
        clickRow(rows(record, R.id.recyclerView, 1), 0, 0);
        waitForToast("视频只能添加为阅读任务");
        tap(record, R.id.tv_submit);
        waitForToast("请先选择内容");

        // the system ends the process and restores the screen: one chapter shows
        ChapterListActivity restored = restoredAfter(ChapterListActivity.class, record.getIntent(), before -> rows(before, R.id.recyclerView, 1));
        // Two fragments must sit in the frameLayout container before tabs are counted, so the
        // count is not taken while the restore is still under way.
        waitUntil("the chapter anew", () -> restored.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frameLayout).count() == 2);
        assertEquals(1, shownTabs(restored.getSupportFragmentManager()));
    }

    /** Days = ceil(texts / texts a day) * days a text; removing a text counts again. */
    @Test
    public void clockInDaysFollowTheTexts() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        ChapterListActivity book = chapters(home, TaskModeEnum.CLOCK_IN_TASK, TaskTypeEnum.LISTEN, 1);
        clickRow(rows(book, R.id.recyclerView, 2), 0, 0);
        clickRow(rows(book, R.id.recyclerView, 2), 1, 0);
        tap(book, R.id.tv_submit);
        CreateClockInTaskActivity clockIn = next(book, CreateClockInTaskActivity.class);
        // Two texts give 2 days and one text gives 1 day, which matches one text a day and one day
        // a text in the formula above.
        assertEquals("共选择了2篇课文，需连续2天完成", text(clockIn, R.id.tv_duration));
        // Tapping iv_close in the first row removes that text, which makes the screen recount the
        // days.
        clickRow(rows(clockIn, R.id.recyclerView, 3), 0, R.id.iv_close);
        assertEquals("共选择了1篇课文，需连续1天完成", text(clockIn, R.id.tv_duration));
        assertEquals(2, rows(clockIn, R.id.recyclerView, 2).getAdapter().getItemCount());
    }
}
