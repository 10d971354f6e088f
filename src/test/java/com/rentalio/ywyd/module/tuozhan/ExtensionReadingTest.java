/*
 * Drives the app's extension-reading library end to end under Robolectric. Each test logs in as a
 * teacher or student, opens a category from the home list, goes through the book and chapter
 * screens to a material, and checks what the screens show and how many stars are earned. Before
 * each test, the shadow MediaPlayer is set to give every source the same length, and play advances
 * the main looper clock, so any media ends once a test plays that long. startReadingAloud and
 * finishAndHandIn are used in that order on one reading screen. popupView searches every window
 * root, newest first, because dialogs and popups live in windows of their own.
 */
package com.rentalio.ywyd.module.tuozhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.MyJzvdStd;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ChapterResourceActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ClassifyBooksActivity;
import com.rentalio.ywyd.module.mine.activity.StudentMyWorkActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicFollowReadingActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphFollowReadingActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The extension-reading library from the home screens' reading list. */
public class ExtensionReadingTest extends AppTestBase {
    /**
     * One minute of looper time. The provider below reports a duration one second shorter, so
     * play(MEDIA_MS) always gets past the end of any material.
     */
    static final int MEDIA_MS = 60_000;

    @Before
    public void everyMediaLastsAMinute() {
        // Each data source gets a duration of 59,000 ms and a preparation delay of 0, so media is
        // ready at once and ends 59 s into playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS - 1000, 0));
    }

    @Test
    public void teacherBrowsesCategoriesBooksChaptersAndMaterials() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        // The category list fills in after the server answers, so the test waits for it. Waiting
        // for exactly 2 rows also checks how many categories there are.
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        ClassifyBooksActivity books = clickRow(home, cates, 0, ClassifyBooksActivity.class);
        waitUntil("books of 绘本", () -> texts(books).contains("Little Bear"));
        // Row 1 of the left column changes the category on the same screen. The wait also checks
        // that the old book is gone, so it cannot pass on the list that was there before.
        clickRow(books.findViewById(R.id.recyclerView_left), 1);
        waitUntil("books of 课文", () -> texts(books).contains("English Reader 1") && !texts(books).contains("Little Bear"));

        // Row 0 of the 课文 books opens its chapter screen, whose left column lists the units.
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 0, ChapterResourceActivity.class);
        waitUntil("materials of Unit 1", () -> texts(chapters).contains("Hello Song"));
        assertEquals(View.VISIBLE, chapters.findViewById(R.id.iv_chapter_evaluation).getVisibility()); // Unit 1 has a test
        clickRow(chapters.findViewById(R.id.recyclerView_left), 1);
        waitUntil("materials of Unit 2", () -> texts(chapters).contains("Colours") && !texts(chapters).contains("Hello Song"));
        assertEquals(View.VISIBLE, chapters.findViewById(R.id.iv_chapter_evaluation).getVisibility()); // a test with no questions yet

        click(books, R.id.tv_search);
        // Confirming while the field is still empty must only show a toast and leave the search
        // popup open, so the next lines can type into the same popup.
        tap(popupView(R.id.tvConfirm));
        waitForToast("请输入搜索内容");
        type(popupView(R.id.et_content), "Bear");
        tap(popupView(R.id.tvConfirm));
        // The search applies to the category on screen, so the 课文 book that does not match
        // disappears.
        waitUntil("no book of 课文 is named Bear", () -> !texts(books).contains("English Reader 1"));
        clickRow(books.findViewById(R.id.recyclerView_left), 0);
        // Going back to 绘本 must show Little Bear, which matches the term typed in.
        waitUntil("Little Bear of 绘本", () -> texts(books).contains("Little Bear"));
        RecyclerView list = books.findViewById(R.id.recyclerView);
        // The book's test is opened from the tv_assessable view inside the row, not from the row
        // itself, which would open the chapters.
        tap(row(list, 0).findViewById(R.id.tv_assessable));
        next(books, GradeEvaluationHomeActivity.class); // the book's test, not taken yet
    }

    @Test
    public void studentListensToAudioPicksFromTheBookListAndEarnsStars() {
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        // Category row 1 is 儿歌, unlike the teacher test, which starts from row 0.
        ClassifyBooksActivity books = clickRow(home, cates, 1, ClassifyBooksActivity.class);
        waitUntil("books of 儿歌", () -> texts(books).contains("Phonics Videos"));
        click(books, R.id.tv_search);
        type(popupView(R.id.et_content), "Songs");
        tap(popupView(R.id.tvConfirm));
        // The wait needs both books to change, so it cannot pass on the unfiltered list, which
        // already holds Phonics Songs.
        waitUntil("found book", () -> !texts(books).contains("Phonics Videos") && texts(books).contains("Phonics Songs"));
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 0, ChapterResourceActivity.class);
        waitUntil("materials", () -> texts(chapters).contains("B Song"));
        sleep(600);
        AudioPlayActivity audio = clickRow(chapters, chapters.findViewById(R.id.recyclerView), 0, AudioPlayActivity.class);
        // The first material opens the audio screen titled with that material's name.
        assertEquals("A Song", ((TextView) audio.findViewById(R.id.tv_title)).getText().toString());
        click(audio, R.id.tv_list);
        RecyclerView bookList = popupView(R.id.popup_recycler);
        // iv_look on book row 0 is tapped first, so that row's nested chapter list can be reached
        // in the next line.
        tap(row(bookList, 0).findViewById(R.id.iv_look));
        // Child row 1 switches the same audio screen to B Song, without opening another activity.
        clickRow(row(bookList, 0).findViewById(R.id.recyclerView_child), 1);
        assertEquals("B Song", ((TextView) audio.findViewById(R.id.tv_title)).getText().toString());
        tap(audio.findViewById(R.id.iv_play)); // the picked chapter plays, so the first tap pauses it
        // Drawables cannot be compared directly, so the icon is checked by the resource it was
        // created from.
        assertEquals(R.drawable.ic_audio_pause, shadowOf(((ImageView) audio.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
        tap(audio.findViewById(R.id.iv_play));
        // The second tap resumes playback. MEDIA_MS of clock is more than the 59 s length, so the
        // audio completes and the stars popup appears.
        play(MEDIA_MS);
        waitUntil("stars popup", () -> ((TextView) popupView(R.id.tv_num)).getText().toString().equals("5颗"));
        tap(popupView(R.id.tvClose));
        // Closing the stars popup must also close the audio screen.
        assertTrue(audio.isFinishing());
        StudentMainActivity again = open(StudentMainActivity.class, new Intent());
        // A new home screen is opened so that the star total is loaded again with the award
        // counted.
        waitUntil("stars on the home screen", () -> "17".equals(((TextView) again.findViewById(R.id.tv_star)).getText().toString()));
    }

    @Test
    public void studentWatchesVideoAndEarnsStars() {
        // A different student from the audio test, with a star total of its own.
        StudentMainActivity home = logIn("13800000002", "123456", false, StudentMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        ClassifyBooksActivity books = clickRow(home, cates, 1, ClassifyBooksActivity.class);
        waitUntil("books of 儿歌", () -> texts(books).contains("Phonics Videos"));
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 1, ChapterResourceActivity.class);
        waitUntil("materials", () -> texts(chapters).contains("A Video"));
        sleep(600);
        VideoPlayActivity video = clickRow(chapters, chapters.findViewById(R.id.recyclerView), 0, VideoPlayActivity.class);
        // Video goes through the Jzvd player, which needs a surface before it plays, so it has its
        // own helper.
        playToTheEnd(video);
        waitUntil("stars popup", () -> "5颗".equals(((TextView) popupView(R.id.tv_num)).getText().toString()));
        StudentMainActivity again = open(StudentMainActivity.class, new Intent());
        waitUntil("stars on the home screen", () -> "10".equals(((TextView) again.findViewById(R.id.tv_star)).getText().toString()));
    }

    @Test
    public void studentReadsPictureBookAloudAndHandsInTheRecordingAsAWork() {
        // Granting RECORD_AUDIO up front lets the microphone start without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        ClassifyBooksActivity books = clickRow(home, cates, 0, ClassifyBooksActivity.class);
        waitUntil("books of 绘本", () -> texts(books).contains("Little Bear"));
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 0, ChapterResourceActivity.class);
        RecyclerView materials = chapters.findViewById(R.id.recyclerView);
        // Little Bear has exactly one material. Waiting for the exact count checks that as well.
        waitUntil("materials", () -> materials.getAdapter().getItemCount() == 1);
        sleep(600);
        GraphicActivity book = clickRow(chapters, chapters.findViewById(R.id.recyclerView), 0, GraphicActivity.class);
        // tv_all_count shows the page total, and tv_current_position shows the current page
        // counted from 1.
        waitUntil("pages", () -> "3".equals(text(book, R.id.tv_all_count)));
        assertEquals("1", text(book, R.id.tv_current_position));
        play(MEDIA_MS); // page 1's audio ends: the book turns to page 2
        assertEquals("2", text(book, R.id.tv_current_position));

        GraphicFollowReadingActivity reading = readAloudAndHandIn(book);
        // Handing the recording in closes the read-aloud screen.
        assertTrue(reading.isFinishing());

        StudentMyWorkActivity works = open(StudentMyWorkActivity.class, new Intent());
        // The new work is listed on the student's works screen under the chapter title.
        waitUntil("the work", () -> texts(works).contains("Little Bear Goes Out"));
    }

    @Test
    public void studentReadsParagraphsAloudSentenceBySentence() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StudentMainActivity home = logIn("13800000002", "123456", false, StudentMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        ClassifyBooksActivity books = clickRow(home, cates, 0, ClassifyBooksActivity.class);
        waitUntil("books of 绘本", () -> texts(books).contains("Little Bear"));
        clickRow(books.findViewById(R.id.recyclerView_left), 1);
        waitUntil("books of 课文", () -> texts(books).contains("English Reader 1"));
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 0, ChapterResourceActivity.class);
        RecyclerView materials = chapters.findViewById(R.id.recyclerView);
        // English Reader 1 has two materials, and row 0 is the paragraph text.
        waitUntil("materials", () -> materials.getAdapter().getItemCount() == 2);
        sleep(600);
        ParagraphActivity text = clickRow(chapters, materials, 0, ParagraphActivity.class);
        RecyclerView sentences = text.findViewById(R.id.recyclerView);
        waitUntil("sentences", () -> texts(text).contains("Hello!"));
        // The sentence being played is drawn in the highlight colour. Both sides are packed ARGB
        // ints, so the comparison is by value.
        assertEquals(highlight(text), sentenceColor(sentences, 0));
        play(MEDIA_MS); // sentence 1's audio ends: sentence 2 plays
        assertEquals(highlight(text), sentenceColor(sentences, 1));
        assertFalse(highlight(text) == sentenceColor(sentences, 0));
        // 30 s is about half of a 59 s sentence.
        play(30_000);
        click(text, R.id.ll_hear); // stops halfway
        click(text, R.id.ll_hear); // goes on from there

        // Reading aloud opens from the same text screen while its playback is stopped.
        ParagraphFollowReadingActivity reading = startReadingAloud(text, ParagraphFollowReadingActivity.class);
        play(2000);
        // Each sentence row tapped on the reading screen moves the recording to that sentence: 2 s
        // for sentence 1, 2 s for sentence 2, 1 s for sentence 3.
        clickRow(reading.findViewById(R.id.recyclerView), 1);
        play(2000);
        clickRow(reading.findViewById(R.id.recyclerView), 2);
        play(1000);
        finishAndHandIn(reading);
        click(text, R.id.ll_hear); // 朗读 again reads sentence 2 from its start, not from the old halfway
        // 31 s is less than a 59 s sentence but more than was left after the earlier 30 s stop. If
        // playback had resumed there, it would have run past the end and moved the highlight on,
        // so row 1 still being highlighted shows that it restarted.
        play(31_000);
        assertEquals(highlight(text), sentenceColor(sentences, 1));
        click(text, R.id.ll_hear); // and stops

        StudentMyWorkActivity works = open(StudentMyWorkActivity.class, new Intent());
        waitUntil("the work", () -> texts(works).contains("Hello"));
    }

    static int highlight(Activity a) {
        // Resolves the colour resource through the activity's theme, in the same ARGB form that
        // getCurrentTextColor returns.
        return a.getColor(R.color.purple_9d80ff);
    }

    static int sentenceColor(RecyclerView list, int position) {
        // row scrolls the row into sight first, so rows below the fold can be read too.
        return ((TextView) row(list, position).findViewById(R.id.tv_content)).getCurrentTextColor();
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // absent.
        return text(a.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Opens 跟读 on the picture book, records its three pages, finishes and hands the recording in. */
    static GraphicFollowReadingActivity readAloudAndHandIn(GraphicActivity book) {
        GraphicFollowReadingActivity reading = startReadingAloud(book, GraphicFollowReadingActivity.class);
        // Each page gets its own length of recording: 3, 2 and 1 s. As running totals these are 3,
        // 5 and 6 s, which ReadingCompletionRulesTest expects as the answer's timeDot.
        play(3000);
        // iv_next_sheet moves the recording on to the next page without stopping the microphone.
        click(reading, R.id.iv_next_sheet);
        play(2000);
        click(reading, R.id.iv_next_sheet);
        play(1000);
        finishAndHandIn(reading);
        return reading;
    }

    /** Opens 跟读 from the reading screen and starts the microphone. */
    static <T extends Activity> T startReadingAloud(Activity from, Class<T> screen) {
        sleep(600);
        click(from, R.id.ll_silent_read);
        T reading = next(from, screen);
        sleep(600);
        // ll_microphone starts recording on the reading screen that has just opened.
        click(reading, R.id.ll_microphone);
        // tv_complete is shown only while recording, so it marks that the microphone has started.
        waitUntil("recording", () -> reading.findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE);
        return reading;
    }

    /** Finishes the recording, confirms, and hands it in. */
    static void finishAndHandIn(Activity reading) {
        click(reading, R.id.tv_complete);
        // Finishing asks for confirmation in a dialog window, which is found through popupView.
        tap(popupView(R.id.tvConfirm));
        // tv_submit appears only after the recording has been stopped and kept, so handing in must
        // wait for it.
        waitUntil("recorded", () -> reading.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        sleep(600);
        click(reading, R.id.tv_submit);
        // The hand-in counts as done only once the server's success toast is shown.
        waitForToast("提交成功");
    }

    /** Plays the JZ video player's shadow MediaPlayer to its end. */
    static void playToTheEnd(VideoPlayActivity video) {
        MyJzvdStd player = video.findViewById(R.id.jz_video);
        play(100);
        // Robolectric gives the texture view no surface: hand it one as the system does
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 388);
        // JZMediaSystem wraps the platform MediaPlayer, so the shadow controls its playback and
        // the test can read its state.
        JZMediaSystem media = (JZMediaSystem) player.mediaInterface;
        // The clock is run only once playback has started. Otherwise MEDIA_MS could pass with
        // nothing playing.
        waitUntil("playing", () -> media.mediaPlayer != null && media.isPlaying());
        play(MEDIA_MS);
        waitUntil("the end", () -> {
            if (player.state != Jzvd.STATE_AUTO_COMPLETE) {
                play(100); // the player's thread may start late: its clock goes on while we wait
            }
            return player.state == Jzvd.STATE_AUTO_COMPLETE;
        });
    }

    static List<String> texts(Activity a) {
        // Collects the texts of every view on the screen. Tests call this again inside their
        // waits, so a refreshed list is read afresh.
        return visibleTexts(a.getWindow().getDecorView());
    }

    static <T extends Activity> T clickRow(Activity from, RecyclerView list, int position, Class<T> next) {
        // Taps the row, then expects the given screen to be the one opened from `from`, and
        // returns it.
        clickRow(list, position);
        return next(from, next);
    }

    static void clickRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** The row at position, the list at its size on the screen and scrolled to the row as a person would. */
    static View row(RecyclerView list, int position) {
        return rowOnScreen(list, position);
    }

    /** Plays the shadow players on for the given time. */
    static void play(long ms) {
        // Shadow playback is scheduled on the main looper, so idling it for ms moves each player's
        // position by that much and runs any completion that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view with this id in the topmost window (popup) that holds one. */
    @SuppressWarnings("unchecked")
    static <V extends View> V popupView(int id) {
        // A one-element array lets the lambda hand the found view back.
        View[] found = new View[1];
        waitUntil("a popup with view " + id, () -> {
            if ((found[0] = findInWindows(id)) == null) {
                play(20); // a popup shows after a short delay
            }
            return found[0] != null;
        });
        // The cast is unchecked. A wrong V shows up as a ClassCastException at the caller.
        return (V) found[0];
    }

    @SuppressWarnings("unchecked")
    private static View findInWindows(int id) {
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object global = c.getMethod("getInstance").invoke(null);
            // WindowManagerGlobal's private mViews list holds the root view of every window added,
            // including dialogs and popups, which an activity's own view tree does not reach.
            Field f = c.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(global);
            // Searches from the end, the most recently added window first, so the topmost popup
            // wins when several windows hold the id.
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = find(views.get(i), id);
                if (v != null) return v;
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once, instead of returning null and letting
            // popupView wait until it gives up.
            throw new AssertionError(e);
        }
        return null;
    }

    /** Like findViewById, but also inside nested window roots (a popup's decor). */
    static View find(View v, int id) {
        // No visibility check, so hidden or GONE views match as well.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
