/*
 * Drives the level-1 test from start to end for a student: the ladder opens the paper's home, the
 * start button opens the answer screen, and submit leads to the result. Along the way it checks
 * the popup that blocks a submit while questions are unanswered and the popup that guards leaving.
 * Two more tests open a paper home or an answer screen directly through a paper_id extra: one for
 * a paper with no questions, one for confirmed leaving. text is the shared TextView reader for the
 * other tests in this package.
 */
package com.rentalio.ywyd.module.dengji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.activity.AnswerListPageActivity;
import com.rentalio.ywyd.module.dengji.activity.EvaluationResultActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Take a level test from the student's ladder, with the unanswered and leaving popups, and its result. */
public class EvaluationTakeTest extends AppTestBase {

    @Test
    public void takeTheFirstLevelTestAndSeeTheScoredResult() {
        StudentMainActivity main = logIn("13800000001", "123456", false, StudentMainActivity.class);
        click(main, R.id.ll_djcp);
        GradeEvaluationActivity ladder = next(main, GradeEvaluationActivity.class);
        // The first ladder button gets its background once the levels are shown, so the wait uses
        // it as the sign that the ladder is ready to tap.
        waitUntil("the ladder", () -> ladder.findViewById(R.id.tv_btn_1).getBackground() != null);
        click(ladder, R.id.tv_btn_1);
        GradeEvaluationHomeActivity home = next(ladder, GradeEvaluationHomeActivity.class);
        // This paper has two questions, which sets up the 50 percent score below.
        waitUntil("the paper", () -> text(home, R.id.tv_num).equals("2"));
        click(home, R.id.tv_start);
        AnswerListPageActivity answer = next(home, AnswerListPageActivity.class);
        waitUntil("the questions", () -> text(answer, R.id.tv_type).length() > 0);

        Popups.pick(answer.findViewById(R.id.recycle_option), 0); // right
        // With one of two questions answered, submit only shows the unanswered popup.
        click(answer, R.id.tv_submit);
        assertTrue(Popups.shown("您还有题目尚未完成，请确认全部完成后再提交!"));
        // Confirm just closes the popup, and the test goes on answering.
        Popups.click("您还有题目尚未完成，请确认全部完成后再提交!", R.id.tvConfirm);
        click(answer, R.id.iv_back);
        // Close on the leaving popup cancels the exit, so the screen must stay.
        Popups.click("您还未提交做题结果，确定要退出吗?", R.id.tvClose);
        assertFalse(answer.isFinishing());

        click(answer, R.id.tv_next);
        Popups.pick(answer.findViewById(R.id.recycle_option), 0); // wrong: 错误 for a true statement
        click(answer, R.id.tv_submit);
        EvaluationResultActivity result = next(answer, EvaluationResultActivity.class);
        // One right and one wrong out of two questions gives 1/2, so 50分 and 50% accuracy.
        waitUntil("the result", () -> text(result, R.id.tv_score).equals("50分"));
        assertEquals("50%", text(result, R.id.tv_accuracy_rate));
        assertEquals("1", text(result, R.id.tv_right));
        assertEquals("1", text(result, R.id.tv_wrong));
        // Redo from the result returns to the same paper's home.
        click(result, R.id.tv_redo);
        GradeEvaluationHomeActivity again = next(result, GradeEvaluationHomeActivity.class);
        waitUntil("the same paper", () -> text(again, R.id.tv_name).equals("等级测评 L1"));
    }

    /**
     * Paper 14 is opened directly by its id; with no questions, start only shows a toast and
     * starts nothing.
     */
    @Test
    public void aPaperWithoutQuestionsIsNotStarted() {
        logIn("13800000003", "123456", false, StudentMainActivity.class);
        GradeEvaluationHomeActivity home = open(GradeEvaluationHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GradeEvaluationHomeActivity.class).putExtra("paper_id", 14));
        waitUntil("the paper", () -> text(home, R.id.tv_name).equals("Unit 2 章节测评"));
        click(home, R.id.tv_start);
        waitForToast("暂未添加试题");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Confirming the leaving popup finishes the answer screen without submitting, so no result
     * screen is started.
     */
    @Test
    public void leavingConfirmedClosesTheTestWithoutSubmitting() {
        logIn("13800000003", "123456", false, StudentMainActivity.class);
        AnswerListPageActivity answer = open(AnswerListPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerListPageActivity.class).putExtra("paper_id", 5));
        waitUntil("the questions", () -> text(answer, R.id.tv_type).length() > 0);
        click(answer, R.id.iv_back);
        Popups.click("您还未提交做题结果，确定要退出吗?", R.id.tvConfirm);
        assertTrue(answer.isFinishing());
        assertNull(shadowOf(answer).getNextStartedActivity());
    }

    /**
     * Casts the view to TextView, so an id of another view type fails with a ClassCastException,
     * and a missing id fails with a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
