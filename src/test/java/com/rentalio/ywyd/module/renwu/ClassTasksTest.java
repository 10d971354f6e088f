/*
 * Checks the task tab of a class's details as the seeded teacher: state filtering, previewing and
 * deleting a task, and that a screen restored after the system ends the process shows one task
 * list. The path runs from the teacher home through class management into 启蒙一班's details, using
 * helpers from TaskTestBase. Filter arguments are positions in the state menu, with the matching
 * label noted beside each call.
 */
package com.rentalio.ywyd.module.renwu;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.ClassManagementActivity;
import com.rentalio.ywyd.module.banji.fragment.ClassDetailsTaskFragment;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.renwu.activity.PreviewClassRoomTaskActivity;

import org.junit.Test;

/** A class's tasks: filter, preview, delete, from the class details' task tab. */
public class ClassTasksTest extends TaskTestBase {

    @Test
    public void classTasksAreFilteredPreviewedAndDeleted() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        click(home, R.id.ll_bj);
        ClassManagementActivity classes = next(home, ClassManagementActivity.class);
        clickRow(listWith(classes, "启蒙一班"), 0, 0);
        ClassDetailsActivity details = next(classes, ClassDetailsActivity.class);
        tap(details, R.id.tv_task);
        RecyclerView tasks = listWith(details, "第一周阅读任务");

        filter(details, R.id.ll_state, 4); // 已关闭
        // This class has no closed task on the seed, so 已关闭 gives no rows; 进行中 then gives its
        // single running task.
        waitForRows(tasks, 0);
        filter(details, R.id.ll_state, 2); // 进行中
        waitForRows(tasks, 1);

        clickRow(tasks, 0, R.id.ll_setting);
        menu("预览");
        PreviewClassRoomTaskActivity preview = next(details, PreviewClassRoomTaskActivity.class);
        assertEquals("第一周阅读任务（进行中）", title(preview));
        // The preview's left list has four entries: 全部 plus one per kind of item.
        assertEquals("[全部, 听力, 阅读, 录音]", texts(rows(preview, R.id.recyclerView_left, 4)).toString());

        clickRow(tasks, 0, R.id.ll_setting);
        menu("删除");
        confirm();
        waitForToast("删除成功");
        // After the class's only task is deleted, the list empties.
        waitForRows(tasks, 0);

        // the system ends the process with the 打卡 tab open and restores the screen: one list shows
        ClassDetailsActivity restored = restoredAfter(ClassDetailsActivity.class, details.getIntent(), before -> {
            tap(before, R.id.tv_task);
            tap(before, R.id.tv_clock_in);
        });
        tap(restored, R.id.tv_task);
        // The task tab is found under its class name as tag. Its child fragments are then counted,
        // and 1 means the restored lists are not stacked.
        Fragment tab = restored.getSupportFragmentManager().findFragmentByTag(ClassDetailsTaskFragment.class.getName());
        assertEquals(1, shownTabs(tab.getChildFragmentManager()));
    }
}
