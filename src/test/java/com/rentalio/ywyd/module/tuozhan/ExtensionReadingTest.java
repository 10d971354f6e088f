package com.rentalio.ywyd.module.tuozhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ChapterResourceActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ClassifyBooksActivity;
import com.rentalio.ywyd.module.tuozhan.activity.ParagraphActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** H1-H5: the extension-reading library from the home screens' reading list. */
public class ExtensionReadingTest extends AppTestBase {
    static final int MEDIA_MS = 60_000;

    @Before
    public void everyMediaLastsAMinute() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS - 1000, 0));
    }

    @Test
    public void teacherBrowsesCategoriesBooksChaptersAndMaterials() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        ClassifyBooksActivity books = clickRow(home, cates, 0, ClassifyBooksActivity.class);
        waitUntil("books of 绘本", () -> texts(books).contains("Little Bear"));
        clickRow(books.findViewById(R.id.recyclerView_left), 1);
        waitUntil("books of 课文", () -> texts(books).contains("English Reader 1") && !texts(books).contains("Little Bear"));

        click(books, R.id.tv_search);
        popupView(R.id.tvConfirm).performClick();
        waitForToast("请输入搜索内容");
        ((EditText) popupView(R.id.et_content)).setText("Bear");
        popupView(R.id.tvConfirm).performClick();
        waitUntil("no book", () -> !texts(books).contains("English Reader 1"));

        clickRow(books.findViewById(R.id.recyclerView_left), 0);
        waitUntil("books of 绘本", () -> texts(books).contains("Little Bear"));
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 0, ChapterResourceActivity.class);
        waitUntil("materials", () -> texts(chapters).contains("Little Bear Goes Out"));
        System.out.println("CHAPTERS " + texts(chapters));
    }

    @Test
    public void studentListensToAudioPicksFromTheBookListAndEarnsStars() {
        StudentMainActivity home = logIn("13800000001", "123456", false, StudentMainActivity.class);
        RecyclerView cates = home.findViewById(R.id.recyclerView);
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 2);
        ClassifyBooksActivity books = clickRow(home, cates, 1, ClassifyBooksActivity.class);
        waitUntil("books of 儿歌", () -> texts(books).contains("Phonics Videos"));
        click(books, R.id.tv_search);
        ((EditText) popupView(R.id.et_content)).setText("Songs");
        popupView(R.id.tvConfirm).performClick();
        waitUntil("found book", () -> !texts(books).contains("Phonics Videos") && texts(books).contains("Phonics Songs"));
        ChapterResourceActivity chapters = clickRow(books, books.findViewById(R.id.recyclerView), 0, ChapterResourceActivity.class);
        waitUntil("materials", () -> texts(chapters).contains("B Song"));
        sleep(600);
        AudioPlayActivity audio = clickRow(chapters, chapters.findViewById(R.id.recyclerView), 0, AudioPlayActivity.class);
        assertEquals("A Song", ((TextView) audio.findViewById(R.id.tv_title)).getText().toString());
        click(audio, R.id.tv_list);
        RecyclerView bookList = popupView(R.id.popup_recycler);
        layout(bookList);
        bookList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_look).performClick();
        layout(bookList);
        clickRow(bookList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_child), 1);
        assertEquals("B Song", ((TextView) audio.findViewById(R.id.tv_title)).getText().toString());
        play(MEDIA_MS);
        waitUntil("stars popup", () -> ((TextView) popupView(R.id.tv_num)).getText().toString().equals("5颗"));
        popupView(R.id.tvClose).performClick();
        assertTrue(audio.isFinishing());
        StudentMainActivity again = open(StudentMainActivity.class, new android.content.Intent());
        waitUntil("stars on the home screen", () -> "17".equals(((TextView) again.findViewById(R.id.tv_star)).getText().toString()));
    }

    static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    static <T extends Activity> T clickRow(Activity from, RecyclerView list, int position, Class<T> next) {
        clickRow(list, position);
        return next(from, next);
    }

    static void clickRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /** Plays the shadow players on for the given time. */
    static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view with this id in the topmost window (popup) that holds one. */
    @SuppressWarnings("unchecked")
    static <V extends View> V popupView(int id) {
        View[] found = new View[1];
        waitUntil("a popup with view " + id, () -> {
            if ((found[0] = findInWindows(id)) == null) {
                play(20); // a popup shows after a short delay
            }
            return found[0] != null;
        });
        return (V) found[0];
    }

    @SuppressWarnings("unchecked")
    private static View findInWindows(int id) {
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object global = c.getMethod("getInstance").invoke(null);
            Field f = c.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = find(views.get(i), id);
                if (v != null) return v;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** Like findViewById, but also inside nested window roots (a popup's decor). */
    static View find(View v, int id) {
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
