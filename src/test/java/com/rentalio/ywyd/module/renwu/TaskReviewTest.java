/*
 * Drives the teacher's review screens against a server reset to the seed before each test, because
 * checking a work changes what the server stores. Tests reach the screens either through
 * fromTaskMenu, which opens the settings menu of the "第二周配音任务" row and picks an entry, or through
 * an admin task home opened on a given page. Assertions read the texts visible in list rows
 * located by the shown text. Opening a handed-in work is what marks it checked, and each test
 * waits for the reloaded rows or counts to show this.
 */
package com.rentalio.ywyd.module.renwu;

import static com.rentalio.ywyd.module.renwu.ReviewSteps.clickIn;
import static com.rentalio.ywyd.module.renwu.ReviewSteps.clickText;
import static com.rentalio.ywyd.module.renwu.ReviewSteps.popup;
import static com.rentalio.ywyd.module.renwu.ReviewSteps.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.activity.CheckCommentActivity;
import com.rentalio.ywyd.module.renwu.activity.CheckCommentDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.PublishedPreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskSubmitDetailsActivity;
import com.rentalio.ywyd.module.renwu.fragment.PublishedTasksListFragment;
import com.rentalio.ywyd.module.renwu.fragment.QuickCommentsFragment;
import com.rentalio.ywyd.module.renwu.fragment.StudentCompletionRateFragment;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


/** The teacher checks handed-in work per class, per material, in the comment queue, and reads completion rates. */
public class TaskReviewTest extends AppTestBase {

    /** Opens the row menu of the seed's task 21 (王校长's, class 进阶二班 and 小红) on 已发布任务 and picks the entry. */
    private static <T extends Activity> T fromTaskMenu(String entry, Class<T> screen) {
        // Judging by the fragment each test then fetches, the argument selects the home page: 1
        // published tasks, 2 the comment queue, 3 completion rates.
        TaskHomeActivity home = ReviewSteps.adminTaskHome(1);
        View list = ReviewSteps.fragment(home, PublishedTasksListFragment.class).getView();
        clickIn(rowWith(list, "第二周配音任务"), R.id.ll_setting);
        clickText(entry);
        // The picked menu entry starts its screen from home, so the next started activity is taken
        // from home.
        return next(home, screen);
    }

    /**
     * True only when every given text is visible somewhere under the view, in any order; with no
     * texts it is true.
     */
    private static boolean shows(View view, String... texts) {
        return visibleTexts(view).containsAll(Arrays.asList(texts));
    }

    /** Each test starts from the seed: the review actions change what the server holds. */
    @Before
    public void freshServer() {
        startFromTheSeed();
    }

    @Before
    public void recordingsPlay() {
        // Every media source reports a 10 000 ms duration and no preparation delay, so recordings
        // can play through.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @Test
    public void checkPerClassOpensTheWorkAndChecksTheRestInOneClick() {
        CheckCommentActivity check = fromTaskMenu("检查/点评", CheckCommentActivity.class);
        View students = check.findViewById(R.id.recycler_refresh);
        View row = rowWith(students, "小刚");
        assertTrue(shows(row, "3/3", "待检查", "进阶二班"));

        clickIn(row, R.id.btn_details);
        CheckCommentDetailsActivity details = next(check, CheckCommentDetailsActivity.class);
        View works = details.findViewById(R.id.recycler_refresh);
        // Opening the work from its state button is what marks it checked; the following wait
        // relies on this.
        clickIn(rowWith(works, "Little Bear Goes Out"), R.id.btn_state);
        next(details, StudentStudyWorksDetailsActivity.class);
        waitUntil("the picture book checked", () -> shows(rowWith(works, "Little Bear Goes Out"), "已检查"));
        // Only the opened work changes, and the other works stay pending until the one-click
        // check.
        assertTrue(shows(rowWith(works, "Colours"), "待检查"));

        click(check, R.id.tv_search); // 一键检查
        waitForToast("已检查3项"); // 小刚's other two and 小红's
        waitUntil("all checked", () -> !visibleTexts(rowWith(students, "小刚")).contains("待检查"));
        assertTrue(shows(rowWith(students, "小刚"), "已检查"));
    }

    @Test
    public void submissionsPerMaterialCountAndCheckOneStudent() {
        PublishedPreviewClassRoomTaskActivity preview = fromTaskMenu("查看详情", PublishedPreviewClassRoomTaskActivity.class);
        tap(rowWith(preview.findViewById(R.id.recyclerView_left), "阅读"));
        View material = rowWith(preview.findViewById(R.id.rv_task_list), "Little Bear Goes Out");
        clickIn(material, R.id.tv_submit);
        TaskSubmitDetailsActivity submits = next(preview, TaskSubmitDetailsActivity.class);
        TextView checked = submits.findViewById(R.id.tv_check_num);
        // The counts load after the screen opens: both students handed in, and neither is checked
        // yet.
        waitUntil("statistics", () -> "检查：0/2".equals(checked.getText().toString()));
        assertEquals("提交：2/2", ((TextView) submits.findViewById(R.id.tv_submit_num)).getText().toString());

        View students = submits.findViewById(R.id.recycler_refresh);
        assertTrue(shows(rowWith(students, "小红"), "待检查"));
        // Opening 小刚's work checks it, and the checked count moves from 0/2 to 1/2.
        clickIn(rowWith(students, "小刚"), R.id.tv_state_2);
        next(submits, StudentStudyWorksDetailsActivity.class);
        waitUntil("one checked", () -> "检查：1/2".equals(checked.getText().toString()));
        rowWith(students, "小刚", "已检查"); // the rows reload apart from the counts
        assertTrue(shows(rowWith(students, "小红"), "待检查"));
    }

    @Test
    public void commentQueueSearchesByTaskNameAndOpensTheWork() {
        TaskHomeActivity home = ReviewSteps.adminTaskHome(2);
        QuickCommentsFragment queue = ReviewSteps.fragment(home, QuickCommentsFragment.class);
        View list = queue.getView().findViewById(R.id.recycler_refresh);
        // Confirms that "Colours" is in the unfiltered queue, so its later disappearance is caused
        // by the search.
        rowWith(list, "Colours");

        tap(queue.getView().findViewById(R.id.tv_search));
        View search = popup(R.id.et_content);
        clickIn(search, R.id.tvConfirm);
        // An empty search is refused with a toast at once, so the latest toast is read directly
        // without waiting.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search.findViewById(R.id.et_content), "第一周");
        clickIn(search, R.id.tvConfirm);
        waitUntil("only the first task's work", () -> gone(list, "Colours"));
        // A filtered list that showed nothing would also pass the gone check; finding "A Song"
        // here shows the filter kept the first task's work.
        View song = rowWith(list, "A Song");
        assertTrue(shows(song, "明明", "待检查"));

        clickIn(song, R.id.tv_state_2);
        // The queue fragment lives in home, so the work screen is the next activity started from
        // home.
        StudentStudyWorksDetailsAudioActivity audio = next(home, StudentStudyWorksDetailsAudioActivity.class);
        assertTrue(visibleTexts(audio.getWindow().getDecorView()).contains("明明"));
        waitUntil("checked", () -> shows(rowWith(list, "A Song"), "已检查"));
    }

    /**
     * Also true when the list shows no text at all, so callers follow it with a check for a row
     * that should remain.
     */
    private static boolean gone(View list, String text) {
        return !visibleTexts(list).contains(text);
    }

    @Test
    public void completionRatesCountHandedInItemsAndSearchByName() {
        TaskHomeActivity home = ReviewSteps.adminTaskHome(3);
        StudentCompletionRateFragment rates = ReviewSteps.fragment(home, StudentCompletionRateFragment.class);
        // 5/8 is 62.5% and 1/6 is 16.7%, and they are shown as 62 and 16, so the rate is cut down
        // to a whole percent and not rounded.
        View list = rates.getView().findViewById(R.id.recycler_refresh);
        assertTrue(shows(rowWith(list, "小刚"), "62", "1"));    // 5 of 8 handed in (3 dubbing, 5 clock-in opened so far); 排行 1
        assertTrue(shows(rowWith(list, "明明"), "33", "2"));    // 1 of 3
        assertTrue(shows(rowWith(list, "小红"), "16", "3"));    // 1 of 6

        tap(rates.getView().findViewById(R.id.tv_search));
        View search = popup(R.id.et_content);
        type(search.findViewById(R.id.et_content), "小刚");
        clickIn(search, R.id.tvConfirm);
        // The name search keeps 小刚's row with an unchanged rate and removes 小红.
        waitUntil("only 小刚", () -> gone(list, "小红"));
        assertTrue(shows(rowWith(list, "小刚"), "62"));
    }
}
