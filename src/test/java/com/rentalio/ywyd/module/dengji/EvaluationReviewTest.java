/*
 * Walks the student with three finished tests from the home screen into the scores list, then
 * opens each row's summary and checks that the paper type decides which summary screen starts. The
 * book row is followed further into the per-question answers, where each question's analysis opens
 * as a popup window found by a text it shows. openScores is the shared route into the scores list
 * and EvaluationScoreTest uses it too. Rows are taken by position, so these tests depend on the
 * list showing the seeded tests newest first.
 */
package com.rentalio.ywyd.module.dengji;

import static com.rentalio.ywyd.module.dengji.EvaluationTakeTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.activity.AnswerDetailsPageActivity;
import com.rentalio.ywyd.module.dengji.activity.EvaluationScoreActivity;
import com.rentalio.ywyd.module.dengji.activity.PreschoolEvaluationDetailsActivity;
import com.rentalio.ywyd.module.login.activity.UserInfoStudentActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentEvaluationDetailsActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;

import org.junit.Test;

/**
 * A finished evaluation's summary by paper type, and the per-question review with the analysis popup.
 * Seed: student 13800000002 has a level-1 test (newest), the preschool test and the Little Bear book test (oldest).
 */
public class EvaluationReviewTest extends AppTestBase {

    /**
     * Row 2 is the oldest seeded test, the book test; half its questions are right, so both the
     * score and the accuracy read 50.
     */
    @Test
    public void reviewTheBookTestQuestionByQuestion() {
        EvaluationScoreActivity scores = openScores();
        RecyclerView list = Popups.scores(scores);
        tap(Popups.row(list, 2).findViewById(R.id.ll_details));
        StudentEvaluationDetailsActivity summary = next(scores, StudentEvaluationDetailsActivity.class);
        // The summary fills its fields only after its data loads, so the test waits on the score
        // before reading the book name and accuracy.
        waitUntil("the summary", () -> text(summary, R.id.tv_score).equals("50分"));
        assertEquals("Little Bear", text(summary, R.id.tv_book_name));
        assertEquals("50%", text(summary, R.id.tv_accuracy));

        click(summary, R.id.tv_details);
        AnswerDetailsPageActivity details = next(summary, AnswerDetailsPageActivity.class);
        waitUntil("the first question", () -> text(details, R.id.tv_type).equals("单选题"));
        click(details, R.id.tv_analysis);
        // The analysis popup is found by the first question's wording, and its answer field is
        // searched for in the popup's own view tree.
        assertEquals("A", ((TextView) Popups.byId(Popups.find("故事讲的是小熊"), R.id.tv_answer)).getText().toString());
        // Closing it first leaves the second question's popup as the one found by its analysis
        // heading.
        Popups.click("故事讲的是小熊", R.id.iv_close);
        click(details, R.id.tv_next);
        assertEquals("判断题", text(details, R.id.tv_type));
        click(details, R.id.tv_analysis);
        assertEquals("正确", ((TextView) Popups.byId(Popups.find("答案解析"), R.id.tv_answer)).getText().toString());
    }

    /**
     * Row 0 is the newest test, the level-1 one, and row 1 is the preschool test; each must start
     * its own summary class.
     */
    @Test
    public void eachPaperTypeOpensItsOwnSummary() {
        EvaluationScoreActivity scores = openScores();
        RecyclerView list = Popups.scores(scores);
        tap(Popups.row(list, 0).findViewById(R.id.ll_details));
        StudentStudyLevelEvaluationDetailsActivity level = next(scores, StudentStudyLevelEvaluationDetailsActivity.class);
        waitUntil("the level summary", () -> text(level, R.id.tv_level).equals("一级"));
        // Opened from the scores list, the level summary hides its redo button, unlike the ladder
        // route in LevelLadderTest.
        assertEquals(View.GONE, level.findViewById(R.id.tv_redo).getVisibility());

        // The scores screen stays behind the summary, so its list is tapped again without going
        // back.
        tap(Popups.row(list, 1).findViewById(R.id.ll_details));
        PreschoolEvaluationDetailsActivity preschool = next(scores, PreschoolEvaluationDetailsActivity.class);
        waitUntil("the preschool summary", () -> text(preschool, R.id.tv_score).equals("67分"));
        assertEquals("学前测评", text(preschool, R.id.tv_name));
    }

    /** The student's scores, from the home screen through the profile. */
    static EvaluationScoreActivity openScores() {
        // The false flag marks a student login, as in every student logIn of these tests.
        StudentMainActivity main = logIn("13800000002", "123456", false, StudentMainActivity.class);
        click(main, R.id.ll_info);
        UserInfoStudentActivity info = next(main, UserInfoStudentActivity.class);
        click(info, R.id.tv_evaluation_score);
        EvaluationScoreActivity scores = next(info, EvaluationScoreActivity.class);
        // Waits for the three seeded rows, since callers pick rows 0 to 2 by position.
        waitUntil("the scores", () -> Popups.scores(scores).getAdapter().getItemCount() == 3);
        return scores;
    }
}
