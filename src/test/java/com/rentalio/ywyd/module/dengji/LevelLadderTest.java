/*
 * Checks the ladder of a student who has passed only level 1: level 3 is refused with a toast,
 * level 2 opens its paper home, and level 1 opens its finished result, whose redo leads back to
 * the level-1 paper. The ladder screen stays open throughout, so each button is tapped on the same
 * instance.
 */
package com.rentalio.ywyd.module.dengji;

import static com.rentalio.ywyd.module.dengji.EvaluationTakeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.rentalio.ywyd.AppTestBase;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationActivity;
import com.rentalio.ywyd.module.dengji.activity.GradeEvaluationHomeActivity;
import com.rentalio.ywyd.module.main.activity.StudentMainActivity;
import com.rentalio.ywyd.module.xueyuan.activity.StudentStudyLevelEvaluationDetailsActivity;

import org.junit.Test;

/** The level ladder. Seed: student 13800000002 has passed level 1 only. */
public class LevelLadderTest extends AppTestBase {

    @Test
    public void ladderOpensTheTakenLevelWithRedoAndTheNextLevelOnly() {
        StudentMainActivity main = logIn("13800000002", "123456", false, StudentMainActivity.class);
        click(main, R.id.ll_djcp);
        GradeEvaluationActivity ladder = next(main, GradeEvaluationActivity.class);
        waitUntil("the ladder", () -> ladder.findViewById(R.id.tv_btn_1).getBackground() != null);

        // Level 3 stays locked until level 2 is passed, so only a toast shows and nothing starts.
        click(ladder, R.id.tv_btn_3);
        waitForToast("请先完成上一级测评");
        assertNull(shadowOf(ladder).getNextStartedActivity());

        // The level right after the passed one is open and starts its paper home.
        click(ladder, R.id.tv_btn_2);
        GradeEvaluationHomeActivity second = next(ladder, GradeEvaluationHomeActivity.class);
        waitUntil("level 2", () -> text(second, R.id.tv_name).equals("等级测评 L2"));

        // A passed level opens its result summary instead of the paper home.
        click(ladder, R.id.tv_btn_1);
        StudentStudyLevelEvaluationDetailsActivity done = next(ladder, StudentStudyLevelEvaluationDetailsActivity.class);
        waitUntil("level 1 result", () -> text(done, R.id.tv_level).equals("一级"));
        assertEquals("100分", text(done, R.id.tv_score));
        click(done, R.id.tv_redo);
        GradeEvaluationHomeActivity redo = next(done, GradeEvaluationHomeActivity.class);
        waitUntil("level 1 again", () -> text(redo, R.id.tv_name).equals("等级测评 L1"));
    }
}
