/*
 * Runs a teacher's review of handed-in works: opening each kind of work from the quick-comments
 * queue, playing recordings that move through pages or sentences, and commenting, scoring,
 * rewarding and sending work back. Each test starts from the seed data, and every media source
 * reports a 10-second duration so that playback can reach its timed points. Time is moved forward
 * explicitly on the main looper. The task home and its queue list are opened once per test and
 * reused by every later openFromQueue call in that test. The last test reaches a work through the
 * student details screen instead.
 */
package com.rentalio.ywyd.module.xueyuan;

import static com.rentalio.ywyd.module.renwu.ReviewSteps.clickIn;
import static com.rentalio.ywyd.module.renwu.ReviewSteps.popup;
import static com.rentalio.ywyd.module.renwu.ReviewSteps.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.MainActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.renwu.ReviewSteps;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;
import com.rentalio.ywyd.module.renwu.fragment.QuickCommentsFragment;
import com.rentalio.ywyd.module.xueyuan.activity.StudentDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentManagementActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyTextCommentActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsParagraphActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyWorksDetailsVideoActivity;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyTodayTaskFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** The teacher opens a student's work, comments, scores, rewards and sends it back. */
public class StudentWorksReviewTest extends AppTestBase {

    /**
     * JUnit creates a new instance for each test, so this starts null in every test and is set by
     * the first openFromQueue call.
     */
    private TaskHomeActivity home;
    /**
     * The queue's list view, found in the quick-comments fragment of the task home.
     */
    private View queue;

    /** Each test starts from the seed: the review actions change what the server holds. */
    @Before
    public void freshServer() {
        // The review actions change what the server holds, so each test starts again from the
        // seed.
        startFromTheSeed();
    }

    @Before
    public void recordingsPlay() {
        // Every source prepares at once and lasts 10,000 ms, which is longer than the last timed
        // point (6 s), so playback can reach every page and sentence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** Taps 去检查/去点评 on the comment-queue row that shows the texts. */
    private <T extends Activity> T openFromQueue(Class<T> screen, String... row) {
        // The task home is opened on the first call only, and later calls reuse it and its queue.
        if (home == null) {
            home = ReviewSteps.adminTaskHome(2);
            queue = ReviewSteps.fragment(home, QuickCommentsFragment.class).getView().findViewById(R.id.recycler_refresh);
        }
        sleep(600); // the row ignores a second tap within its double-click window
        // The action button of the row whose texts include all of the given ones.
        clickIn(rowWith(queue, row), R.id.tv_state_2);
        return next(home, screen);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void seconds(int s) {
        // Moves the main looper's clock forward by this many seconds and runs whatever became due.
        // For example, seconds(2) reaches the first page turn at 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    @Test
    public void eachKindOfWorkShowsOnItsScreenAndPlaysPageByPage() {
        StudentStudyWorksDetailsVideoActivity video = openFromQueue(StudentStudyWorksDetailsVideoActivity.class, "A Video");
        assertTrue(visibleTexts(video.getWindow().getDecorView()).contains("小刚"));
        // The video work's window sets FLAG_SECURE, so the masked flags must not be zero.
        assertNotEquals(0, video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // Matching by title, student and state picks this one work among the queue rows.
        StudentStudyWorksDetailsActivity book = openFromQueue(StudentStudyWorksDetailsActivity.class, "Little Bear Goes Out", "小刚", "待检查");
        // The page count is loaded from the server, so the test waits for it before playing.
        waitUntil("the pages", () -> "3".equals(text(book, R.id.tv_all_count)));
        assertEquals("小刚", text(book, R.id.tv_name));
        click(book, R.id.ll_tape); // the recording turns the pages at its timeDot seconds [2,4,6]
        seconds(2);
        // Playback starts on page 1, and after 2 s, at the first timed point, it shows page 2.
        assertEquals("2", text(book, R.id.tv_current_position));
        seconds(2);
        // Two more seconds reach the 4 s point and page 3.
        assertEquals("3", text(book, R.id.tv_current_position));

        StudentStudyWorksDetailsParagraphActivity paragraph = openFromQueue(StudentStudyWorksDetailsParagraphActivity.class, "Colours");
        RecyclerView sentences = paragraph.findViewById(R.id.recyclerView);
        rowWith(sentences, "Green and yellow.");
        click(paragraph, R.id.ll_tape); // sentences move on at [3,6]
        // At 3 s the second sentence becomes current, so only its text takes the highlight color.
        seconds(3);
        int highlight = paragraph.getColor(R.color.purple_9d80ff);
        TextView second = rowWith(sentences, "Green and yellow.").findViewById(R.id.tv_content);
        assertEquals(highlight, second.getCurrentTextColor());
        TextView first = rowWith(sentences, "Red and blue.").findViewById(R.id.tv_content);
        assertNotEquals(highlight, first.getCurrentTextColor());
    }

    @Test
    public void teacherCommentsScoresRewardsSendsBackAndTurnsToTheNextStudent() {
        StudentStudyWorksDetailsActivity book = openFromQueue(StudentStudyWorksDetailsActivity.class, "Little Bear Goes Out", "小刚", "待检查");
        waitUntil("the work", () -> "小刚".equals(text(book, R.id.tv_name)));

        click(book, R.id.tv_text_comment);
        StudentStudyTextCommentActivity comment = next(book, StudentStudyTextCommentActivity.class);
        // The score field starts empty, and confirming shows a toast at once, so the latest toast
        // is read without waiting.
        assertEquals("", text(comment, R.id.ed_score));
        click(comment, R.id.tv_confirm);
        assertEquals("请输入点评分数", ShadowToast.getTextOfLatestToast());
        type(comment, R.id.ed_score, "95");
        type(comment, R.id.ed_comment, "读得很好");
        click(comment, R.id.tv_confirm);
        waitForToast("点评成功");
        waitUntil("the teacher's score", () -> "95".equals(text(book, R.id.tv_teacher_score)));

        click(book, R.id.tv_flower);
        // The popup is found by one of its flower options, and its own confirm refuses to send
        // until a count is chosen.
        View flowers = popup(R.id.ll_flower_10);
        clickIn(flowers, R.id.tvConfirm);
        assertEquals("请选择红花数量", ShadowToast.getTextOfLatestToast());
        clickIn(flowers, R.id.ll_flower_10);
        clickIn(flowers, R.id.tvConfirm);
        waitForToast("奖励成功");
        waitUntil("the flowers", () -> "10".equals(text(book, R.id.tv_flower_num)));

        click(book, R.id.tv_comment_score);
        // The score popup is found by its input field, and the value typed is the student's score,
        // not the teacher's.
        View score = popup(R.id.et_content);
        type(score.findViewById(R.id.et_content), "88");
        clickIn(score, R.id.tvConfirm);
        waitForToast("评分成功");
        waitUntil("the student's score", () -> "88".equals(text(book, R.id.tv_comment_score)));

        click(book, R.id.tv_redo);
        View reason = popup(R.id.et_content);
        // Sending work back needs a reason, and an empty one is refused with a toast.
        clickIn(reason, R.id.tvConfirm);
        assertEquals("请输入重做理由", ShadowToast.getTextOfLatestToast());
        type(reason.findViewById(R.id.et_content), "请读慢一点");
        clickIn(reason, R.id.tvConfirm);
        waitForToast("已打回重做");

        click(book, R.id.tv_search); // 下一位
        waitUntil("the next student's work", () -> "小红".equals(text(book, R.id.tv_name)));
        // The next student's work shows its own flower count, 0, not the 10 just given to the
        // previous work.
        assertEquals("0", text(book, R.id.tv_flower_num));

        // The queue's state filter is switched to the redo state, and the reviewed work must now
        // be listed with that state.
        tap(ReviewSteps.fragment(home, QuickCommentsFragment.class).getView().findViewById(R.id.ll_state));
        tap(rowWith(popup(R.id.popup_recycler), "待重做"));
        rowWith(queue, "Little Bear Goes Out", "小刚", "待重做");

        // the flowers add to what 小刚 sees on his home (1 before)
        StudentMainActivity student = logIn("13800000003", "123456", false, StudentMainActivity.class);
        // The student had 1 flower before, and adding the 10 gives 11.
        waitUntil("小刚's flowers", () -> "11".equals(text(student, R.id.tv_red_flower)));
    }

    @Test
    public void aStudentsTodayTaskOpensTheHandedInWork() {
        MainActivity main = logIn("13900000001", "123456", true, MainActivity.class);
        click(main, R.id.ll_xy);
        StudentManagementActivity students = next(main, StudentManagementActivity.class);
        // On this screen the student row is looked for in the list's refresh view by the student's
        // name.
        tap(rowWith(students.findViewById(R.id.recycler_refresh), "小刚"));
        StudentDetailsActivity details = next(students, StudentDetailsActivity.class);
        // The third entry of the details screen's left column opens the today's-task fragment.
        tap(ReviewSteps.row(details.findViewById(R.id.recyclerView_left), 2));
        View today = ReviewSteps.fragment(details, StudentStudyTodayTaskFragment.class).getView();
        // The row's operation area opens the paragraph work that is waiting for checking.
        clickIn(rowWith(today, "Colours", "待检查"), R.id.ll_operation);
        StudentStudyWorksDetailsParagraphActivity work = next(details, StudentStudyWorksDetailsParagraphActivity.class);
        waitUntil("the work", () -> "小刚".equals(text(work, R.id.tv_name)));
        // Opening the work marks it as checked, and the row in today's tasks shows the new state.
        rowWith(today, "Colours", "已检查");
    }
}
