/*
 * Redoes the book test from its row in the scores list, then checks that the today tab lists just
 * that new attempt. The scores screen stays open under the paper, answer and result screens, so
 * after submitting, the test switches its tab directly. tabs finds the tab bar by walking the
 * screen's layout.
 */
package com.rentalio.ywyd.module.dengji;

import static com.rentalio.ywyd.module.dengji.EvaluationTakeTest.text;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.activity.AnswerListPageActivity;
import com.rentalio.ywyd.module.dengji.activity.EvaluationResultActivity;
import com.rentalio.ywyd.module.dengji.activity.EvaluationScoreActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;

import org.junit.Test;

/** The student's scores (all / today) and redoing a test from them. */
public class EvaluationScoreTest extends AppTestBase {

    @Test
    public void redoTheBookTestFromMyScoresAndFindItUnderToday() {
        EvaluationScoreActivity scores = EvaluationReviewTest.openScores();
        RecyclerView all = Popups.scores(scores);
        // The first page shows every paper type together with the book test's book name.
        assertTrue(visibleTexts(all).containsAll(java.util.Arrays.asList("等级测评", "学前测评", "课后测评", "Little Bear", "100分", "01-12 10:00")));
        // Redo on row 2 starts the book test's paper home rather than its summary.
        tap(Popups.row(all, 2).findViewById(R.id.tv_redo));
        GradeEvaluationHomeActivity home = next(scores, GradeEvaluationHomeActivity.class);
        waitUntil("the paper", () -> text(home, R.id.tv_name).equals("Little Bear 全书测评"));
        click(home, R.id.tv_start);
        AnswerListPageActivity answer = next(home, AnswerListPageActivity.class);
        waitUntil("the questions", () -> text(answer, R.id.tv_type).length() > 0);
        // Option 0 is A, the first question's answer, and option 1 of the true/false question is
        // 正确, so both answers are right and the score is 100.
        Popups.pick(answer.findViewById(R.id.recycle_option), 0);
        click(answer, R.id.tv_next);
        Popups.pick(answer.findViewById(R.id.recycle_option), 1);
        click(answer, R.id.tv_submit);
        EvaluationResultActivity result = next(answer, EvaluationResultActivity.class);
        waitUntil("the result", () -> text(result, R.id.tv_score).equals("100分"));

        Popups.pick(tabs(scores), 1); // 今日测评: only the redone test
        // Popups.scores reads the last fragment, so after the tab switch it reads the today tab's
        // list.
        waitUntil("today's new score", () -> Popups.scores(scores).getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(Popups.scores(scores)).contains("100分"));
    }

    /** The tab bar: the screen's own list, beside the tab's frame (which holds a list of the same id). */
    static View tabs(EvaluationScoreActivity scores) {
        // Only the direct children of the frame's parent are scanned, so the list with the same id
        // inside the frame is never returned.
        ViewGroup screen = (ViewGroup) scores.findViewById(R.id.frameLayout).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.recyclerView) return screen.getChildAt(i);
        }
        // Reached when no direct child carries the id.
        throw new AssertionError("no tab bar");
    }
}
