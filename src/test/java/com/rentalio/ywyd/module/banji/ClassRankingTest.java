/*
 * Checks the teacher-side ranking tabs of a class details screen: stars, red flowers and completed
 * tasks. Each tab's list is read as ordered visible texts through ranks. A star award sent through
 * post before the tab opens gives the period picker something to narrow. The picker sits behind
 * the header's tv_more popup, and the chosen period stays as the header label across tabs.
 */
package com.rentalio.ywyd.module.banji;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingCompleteFragment;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingRedFlowerFragment;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsRankingStarFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A class's rankings on the teacher side, and the period they count. */
public class ClassRankingTest extends ClassTestBase {

    /** Waits until the rows are these "name count" pairs in this order (each row shows its rank too). */
    static List<String> ranks(RecyclerView list, String... rows) {
        // The expected list interleaves 1-based ranks with the split pairs. For example, ("A 12",
        // "B 5") becomes [1, A, 12, 2, B, 5].
        List<String> want = new ArrayList<>();
        // Each pair is split on single spaces, so a name holding a space would add extra items.
        for (int i = 0; i < rows.length; i++) {
            want.add(String.valueOf(i + 1));
            want.addAll(Arrays.asList(rows[i].split(" ")));
        }
        // When the wait fails, assertEquals runs the same comparison again so the failure shows
        // both lists, not only the wait message.
        try {
            waitUntil("the ranking " + want, () -> want.equals(visibleTexts(list)));
        } catch (AssertionError e) {
            assertEquals(want, visibleTexts(list));
        }
        return want;
    }

    /**
     * Opens the header's period popup and taps the row with that label, waiting for the row to
     * appear.
     */
    static void pickPeriod(ClassDetailsActivity details, String period) {
        click(details, R.id.tv_more);
        tap(row((RecyclerView) popup(R.id.popup_recycler), period));
    }

    @Test
    public void rankingsOrderTheStudentsByStarsFlowersAndCompletedTasks() {
        ClassDetailsActivity details = openClass("启蒙一班");
        // clickOwn is needed because the fragments may hold a view with the same id.
        clickOwn(details, R.id.tv_ranking);
        // Each tab orders the students by its own count, so the order flips between the star and
        // flower tabs.
        ranks(list(frag(details, ClassDetailsRankingStarFragment.class)), "小明 12", "小红 5");
        click(details, R.id.tv_red_flower);
        ranks(list(frag(details, ClassDetailsRankingRedFlowerFragment.class)), "小红 6", "小明 3");
        click(details, R.id.tv_complete);
        ranks(list(frag(details, ClassDetailsRankingCompleteFragment.class)), "小明 1/3", "小红 0/3");
    }

    /** 总榜 counts everything; 本周 and 上月 count only what was earned in that span. */
    @Test
    public void thePeriodLimitsWhatIsCounted() {
        ClassDetailsActivity details = openClass("启蒙一班");
        Map<String, Object> stars = new HashMap<>();
        stars.put("student_id", 2);
        stars.put("type", 1);
        stars.put("status", 1);
        stars.put("num", 3);
        // Three stars for student id 2 move that student's total from 5 to 8 in the all-time star
        // list.
        post("http://api.example/teacher/student/staradd", stars);

        clickOwn(details, R.id.tv_ranking);
        RecyclerView star = list(frag(details, ClassDetailsRankingStarFragment.class));
        ranks(star, "小明 12", "小红 8");
        pickPeriod(details, "本周");
        // Under 本周 only the fresh award counts, so the order flips and the other student shows 0.
        // Under 上月 both show 0.
        ranks(star, "小红 3", "小明 0");
        pickPeriod(details, "上月");
        ranks(star, "小明 0", "小红 0");

        click(details, R.id.tv_complete);
        RecyclerView complete = list(frag(details, ClassDetailsRankingCompleteFragment.class));
        ranks(complete, "小明 1/3", "小红 0/3");
        pickPeriod(details, "本周");
        // The completed tab keeps the period chosen on the star tab, and both ratios fall to 0/0,
        // so task totals are limited as well.
        ranks(complete, "小明 0/0", "小红 0/0");
        // The header label still reads the period picked last.
        assertEquals("本周", ((TextView) details.findViewById(R.id.tv_more)).getText().toString());
    }
}
