/*
 * Drives the student's own pages through the UI under Robolectric, against a local server that is
 * reset to its seed before every test. Each test logs in as the seeded student and reaches the
 * profile screen, then opens works, achievements or the help centre from it. Works are created
 * over HTTP by handIn, which posts a form with the logged-in user's token, so the works list has
 * entries to show. The recording URL that handIn returns lets a test register a media length with
 * ShadowMediaPlayer before playback.
 */
package com.rentalio.ywyd.module.mine;

import static com.rentalio.ywyd.module.yuangong.Windows.clickPopup;
import static com.rentalio.ywyd.module.yuangong.Windows.popupView;
import static com.rentalio.ywyd.module.yuangong.Windows.row;
import static com.rentalio.ywyd.module.yuangong.Windows.text;
import static com.rentalio.ywyd.module.yuangong.Windows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.module.login.activity.UserInfoStudentActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.mine.activity.MyAchievementActivity;
import com.rentalio.ywyd.module.mine.activity.StudentHelpCenterActivity;
import com.rentalio.ywyd.module.mine.activity.StudentMyWorkActivity;
import com.rentalio.ywyd.module.mine.activity.WorksDetailsGraphicActivity;
import com.rentalio.ywyd.module.mine.activity.WorksDetailsParagraphActivity;
import com.rentalio.ywyd.module.xueyuan.fragment.StudentStudyInfoAchievementFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;


/** The student's works, achievements and help centre, from UserInfoStudentActivity. */
public class StudentOwnPagesTest extends AppTestBase {

    /** The tests hand in and delete works, so each starts from the seed. */
    @Before
    public void freshServer() {
        // Row positions the tests tap, such as row 0 being Hello, depend on the list holding only
        // the works that test handed in.
        startFromTheSeed();
    }

    /**
     * Besides returning the profile screen, the login sets the user token that handIn sends, so a
     * test calls this before handing anything in.
     */
    private UserInfoStudentActivity profile() {
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        click(home, R.id.ll_info);
        return next(home, UserInfoStudentActivity.class);
    }

    /** Hands in a reading-aloud recording of a material, as the reading screens do. */
    private static String handIn(int resId, String timeDot) {
        // The recording lives on the same local server. It is returned so a test can register
        // media info for this exact source.
        String recording = "http://127.0.0.1:" + server.port() + "/files/rec" + resId + ".mp3";
        String body = "res_id=" + resId + "&works_url=" + recording + "&time_dot=" + timeDot + "&score=88";
        try {
            // With setDoOutput(true) and no method set, HttpURLConnection sends the request as a
            // POST once the output stream is used.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/teacher/student.works/add").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("token", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the stream finishes the body before the response is read.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response completes the exchange. A reply without "code":1 fails here,
            // not later at an empty list.
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        } catch (IOException e) {
            // I/O errors become assertion failures, so the helper needs no throws clause and keeps
            // the cause.
            throw new AssertionError(e);
        }
        return recording;
    }

    @Test
    public void myWorksListOpensAndDeletesAWork() {
        UserInfoStudentActivity profile = profile();
        // Material 4 with three time dots opens as a page view, and material 5 with no dots opens
        // as paragraphs, as the next test shows.
        handIn(4, "[1,2,3]");
        handIn(5, "");
        click(profile, R.id.tv_my_work);
        StudentMyWorkActivity works = next(profile, StudentMyWorkActivity.class);
        // Both titles are waited on before tapping by position. Hello, handed in last, is expected
        // at row 0 and Little Bear Goes Out at row 1.
        waitUntil("the works", () -> texts(works).contains("Little Bear Goes Out") && texts(works).contains("Hello"));

        tap(row(works, 1));
        WorksDetailsGraphicActivity work = next(works, WorksDetailsGraphicActivity.class);
        waitUntil("the work", () -> texts(work).contains("Little Bear Goes Out"));
        assertEquals("3", text(work.getWindow().getDecorView(), R.id.tv_all_count));
        // 88 is the score sent by handIn. No teacher has scored the work, so the teacher score
        // shows its placeholder.
        assertEquals("88", text(work.getWindow().getDecorView(), R.id.tv_comment_score));
        assertEquals("暂无", text(work.getWindow().getDecorView(), R.id.tv_teacher_score));

        // The tv_search entry on the works screen comes first, then the delete icon of row 0, the
        // Hello work.
        click(works, R.id.tv_search);
        tap(row(works, 0).findViewById(R.id.iv_delete));
        // The confirmation names the title, which confirms that row 0 is Hello.
        assertEquals("确定要删除Hello？", ((TextView) popupView(R.id.tv_msg)).getText().toString());
        clickPopup(R.id.tvConfirm);
        waitUntil("the list without it", () -> !texts(works).contains("Hello"));
        // Only the confirmed work goes, and the other stays listed.
        assertTrue(texts(works).contains("Little Bear Goes Out"));
    }

    @Test
    public void aParagraphWorkShowsItsParagraphsAndSaysWhenThereIsNoComment() {
        UserInfoStudentActivity profile = profile();
        // Only material 5 is handed in, so row 0 is its work.
        handIn(5, "");
        click(profile, R.id.tv_my_work);
        StudentMyWorkActivity works = next(profile, StudentMyWorkActivity.class);
        waitUntil("the works", () -> texts(works).contains("Hello"));
        tap(row(works, 0));
        WorksDetailsParagraphActivity work = next(works, WorksDetailsParagraphActivity.class);
        // The paragraphs and the unit heading come from the material on the server, since the
        // hand-in sends only its id.
        waitUntil("the paragraphs", () -> texts(work).contains("Nice to meet you."));
        assertTrue(texts(work), texts(work).contains("Unit 1 Hello"));
        click(work, R.id.tv_text_comment);
        assertEquals("暂无文字点评~", ((TextView) popupView(R.id.tv_msg)).getText().toString());

        // the text is played and stopped, then the recording is tapped, on players that refuse a
        // call in the wrong state as a device's do
        tap(popupView(R.id.iv_close));
        // Every source is given 5000 ms of length and zero preparation delay, so preparing
        // succeeds for the text audio and for the recording.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The listener applies to players created after it, so it is set before the clicks. The
        // test asserts nothing else: it passes only if none of the three clicks makes a player
        // throw.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        click(work, R.id.ll_fundamental_tone);
        click(work, R.id.ll_fundamental_tone);
        click(work, R.id.ll_tape);
    }

    @Test
    public void theRecordingTurnsThePagesAtItsTimeDots() {
        // Only the token from the login is needed; the work screen is opened directly.
        profile();
        String recording = handIn(4, "[1,2,3]");
        // The info is keyed by the same data source the player will get for the recording URL, so
        // playback runs for 5000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(recording)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The w_id of 1 is expected to be the work just handed in on the reset server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorksDetailsGraphicActivity.class).putExtra("w_id", 1);
        WorksDetailsGraphicActivity work = open(WorksDetailsGraphicActivity.class, intent);
        // The pages must be loaded before playing, or there would be nothing to turn to.
        waitUntil("the pages", () -> "3".equals(text(work.getWindow().getDecorView(), R.id.tv_all_count)));
        click(work, R.id.ll_tape);
        // The paused main looper runs one second of scheduled work. With dots [1,2,3], the second
        // page shows after 1 s and the third after 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text(work.getWindow().getDecorView(), R.id.tv_current_position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", text(work.getWindow().getDecorView(), R.id.tv_current_position));
        // At 4 s the page stays at 3: the dot at 3 s has no fourth page to turn to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", text(work.getWindow().getDecorView(), R.id.tv_current_position));
    }

    @Test
    public void achievementsShowTheirTabsWithNothingLoaded() {
        UserInfoStudentActivity profile = profile();
        click(profile, R.id.tv_achievement);
        MyAchievementActivity achievements = next(profile, MyAchievementActivity.class);
        // Here texts yields one string, so this checks that the three tab titles appear together
        // in this order.
        assertTrue(texts(achievements), texts(achievements).contains("学习情况, 学习时长, 学习成就"));
        // Row 2 is the third tab, 学习成就.
        tap(row(achievements, 2));
        // Idling lets the fragment change from the tap run before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        StudentStudyInfoAchievementFragment shown = null;
        // More than one instance may be attached. The loop keeps the last visible one, so a hidden
        // copy does not count.
        for (androidx.fragment.app.Fragment f : achievements.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentStudyInfoAchievementFragment && f.isVisible()) {
                shown = (StudentStudyInfoAchievementFragment) f;
            }
        }
        assertTrue(shown != null);
        // The seeded student has no achievements, so the list is expected to be empty, not
        // missing.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) shown.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // the system ends the process with 学习成就 open and restores the screen: one tab shows
        MyAchievementActivity restored = restoredAfter(MyAchievementActivity.class, achievements.getIntent(), before -> tap(row(before, 2)));
        assertEquals(1, shownTabs(restored.getSupportFragmentManager()));
    }

    @Test
    public void helpCentreShowsTheServersImage() {
        UserInfoStudentActivity profile = profile();
        click(profile, R.id.tv_help);
        StudentHelpCenterActivity help = next(profile, StudentHelpCenterActivity.class);
        ImageView qr = help.findViewById(R.id.iv_qr_code);
        // The image comes from the server, so the test waits for a drawable instead of checking at
        // once.
        waitUntil("the image", () -> qr.getDrawable() != null);
    }
}
