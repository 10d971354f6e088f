/*
 * Checks what completing an audio, video or picture-book material does, depending on the task id
 * and state extras its screen is opened with. The screens are started directly from hand-built
 * intents rather than reached through the library. The media, popup and read-aloud helpers come
 * from ExtensionReadingTest, and before each test the same one-minute media is set up and
 * recording is granted. Results are checked on screen (stars popup, home star total, which views
 * are shown) and on the server through get, which calls the API with the logged-in user's token
 * and returns the data object of the response.
 */
package com.rentalio.ywyd.module.tuozhan;

import static com.rentalio.ywyd.module.tuozhan.ExtensionReadingTest.MEDIA_MS;
import static com.rentalio.ywyd.module.tuozhan.ExtensionReadingTest.play;
import static com.rentalio.ywyd.module.tuozhan.ExtensionReadingTest.popupView;
import static com.rentalio.ywyd.module.tuozhan.ExtensionReadingTest.readAloudAndHandIn;
import static com.rentalio.ywyd.module.tuozhan.ExtensionReadingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.http.OkGoUtils;
import com.rentalio.ywyd.core.http.OnResultListener;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.tuozhan.activity.AudioPlayActivity;
import com.rentalio.ywyd.module.tuozhan.activity.GraphicActivity;
import com.rentalio.ywyd.module.tuozhan.activity.VideoPlayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

/** What finishing a material or a reading aloud does, by the state the screen was opened with. */
public class ReadingCompletionRulesTest extends AppTestBase {

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS - 1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void completionAnswersAnOpenTaskItemRewardsTwentyInState8AndNothingForAVideoInOtherStates() {
        StudentMainActivity home = logIn("13800000002", "123456", false, StudentMainActivity.class);
        // The loaded star total of 5 is the baseline for the final check of 10.
        waitUntil("stars", () -> "5".equals(text(home, R.id.tv_star)));
        // as the task list opens an open item (task_child_id 1, status -1 未完成)
        AudioPlayActivity task = open(AudioPlayActivity.class, audio(1, -1));
        // The item is open (-1), so finishing the audio submits it as the answer, hence the
        // success toast.
        play(MEDIA_MS);
        waitForToast("提交成功");
        assertEquals("5颗", text(popupView(R.id.tv_num)));
        tap(popupView(R.id.tvClose));
        assertTrue(task.isFinishing());

        // Task id 0 in state 8 is the case rewarded with 20 stars.
        open(AudioPlayActivity.class, audio(0, 8));
        play(MEDIA_MS);
        waitUntil("20 stars popup", () -> "20颗".equals(text(popupView(R.id.tv_num))));

        // a video finished in a state with no reward (待检查) asks for nothing
        ExtensionReadingTest.playToTheEnd(open(VideoPlayActivity.class, video(1)));
        // No newer stars popup appears, so the topmost one is still the 20-star popup.
        assertEquals("20颗", text(popupView(R.id.tv_num)));

        JSONObject item = get("/teacher/task/reviewDetails", "ts_id", 4);
        // studentStatus 1 for ts_id 4 shows that the audio completion was stored as the answer.
        assertEquals(1, item.optInt("studentStatus"));
        StudentMainActivity again = open(StudentMainActivity.class, new Intent());
        // 10 is the baseline 5 plus the 5 from the answer. The 20 shown for state 8 is not added
        // to the total.
        waitUntil("only the answer's stars", () -> "10".equals(text(again, R.id.tv_star)));
    }

    @Test
    public void readingAloudATaskItemHandsTheRecordingInAsTheAnswer() {
        logIn("13800000001", "123456", false, StudentMainActivity.class);
        GraphicActivity checked = open(GraphicActivity.class, graphic(4, 1, 1, 1)); // 待检查: no reading aloud
        assertEquals(View.GONE, checked.findViewById(R.id.ll_silent_read).getVisibility());

        // State -1 for task 2 and ts_id 2 is an open item, so reading aloud is offered.
        GraphicActivity book = open(GraphicActivity.class, graphic(4, 2, -1, 2));
        waitUntil("pages", () -> "3".equals(text(book, R.id.tv_all_count)));
        readAloudAndHandIn(book);
        assertEquals("5颗", text(popupView(R.id.tv_num)));
        // Once handed in, reading aloud is hidden on the book screen.
        assertEquals(View.GONE, book.findViewById(R.id.ll_silent_read).getVisibility());

        JSONObject answer = get("/teacher/task/reviewDetails", "ts_id", 2);
        assertEquals(1, answer.optInt("studentStatus"));
        // The running totals of the 3, 2 and 1 s that readAloudAndHandIn records on the three
        // pages.
        assertEquals("[3,5,6]", answer.optString("timeDot"));
        // The recording is uploaded first, so the answer's content points under the server's
        // /files/ path. The content is shown as the failure message.
        assertTrue(answer.optString("content"), answer.optString("content").startsWith(OkGoUtils.getServer() + "/files/"));
    }

    static Intent audio(int taskId, int state) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class);
        i.putExtra("videoUrl", "https://res.readapp.example/files/a_song.mp3");
        i.putExtra("task_id", taskId);
        i.putExtra("state", state);
        // res_id is a String extra here but an int in graphic. Intent extras keep the Java type
        // they were put with.
        i.putExtra("res_id", "1");
        i.putExtra("materialName", "A Song");
        return i;
    }

    static Intent video(int state) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        i.putExtra("videoUrl", "https://res.readapp.example/files/a_video.mp4");
        i.putExtra("state", state);
        i.putExtra("res_id", "3");
        return i;
    }

    static Intent graphic(int resId, int taskId, int state, int tsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GraphicActivity.class);
        i.putExtra("res_id", resId);
        i.putExtra("task_id", taskId);
        i.putExtra("state", state);
        i.putExtra("ts_id", tsId);
        return i;
    }

    /** Reads the server through its API with the logged-in user's token. */
    static JSONObject get(String path, String key, Object value) {
        // Only onSuccess fills body, so the wait below ends once a successful response arrives.
        String[] body = new String[1];
        OkGoUtils.getInstance().url(OkGoUtils.getServer() + path).paramsMap(Collections.singletonMap(key, value)).userToken()
                .executeGet(new OnResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        body[0] = result;
                    }
                });
        waitUntil(path, () -> body[0] != null);
        try {
            // Unwraps the response's data object. Unparsable JSON or a missing data field fails
            // with the raw body as the message.
            return new JSONObject(body[0]).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(body[0], e);
        }
    }
}
