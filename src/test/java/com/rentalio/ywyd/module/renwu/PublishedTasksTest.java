/*
 * Takes the seeded published task through closing, reopening, its details and deletion, reaching
 * the task home from the teacher drawer's 已发布任务 entry. After each state change the state filter is
 * checked: a closed task leaves 进行中 and shows under 已关闭, and reopening it empties the 已关闭 view
 * until filter 0 shows every state again.
 */
package com.rentalio.ywyd.module.renwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.activity.TeacherMainActivity;
import com.rentalio.ywyd.module.renwu.activity.PublishedPreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;

import org.junit.Test;

/** Published tasks: filter, close, reopen, details, delete. */
public class PublishedTasksTest extends TaskTestBase {

    /** From the drawer's 已发布任务. */
    @Test
    public void publishedTaskIsClosedReopenedShownAndDeleted() {
        TeacherMainActivity home = logIn("13900000002", "123456", true, TeacherMainActivity.class);
        swipeOpenTheDrawer(home);
        click(home, R.id.tv_quick_published);
        TaskHomeActivity tasks = next(home, TaskHomeActivity.class);
        RecyclerView list = listWith(tasks, "第一周阅读任务");

        clickRow(list, 0, R.id.ll_setting);
        menu("关闭");
        confirm();
        waitForToast("已关闭");
        waitUntil("closed", () -> texts(list).contains("已关闭"));
        filter(tasks, R.id.ll_state, 2); // 进行中
        waitForRows(list, 0);
        filter(tasks, R.id.ll_state, 4); // 已关闭
        waitForRows(list, 1);
        clickRow(list, 0, R.id.ll_setting);
        menu("开启");
        confirm();
        waitForToast("已开启");
        // Reopened, the task leaves the 已关闭 view that the list still shows.
        waitForRows(list, 0);
        // Position 0 clears the state filter.
        filter(tasks, R.id.ll_state, 0);
        waitUntil("open", () -> texts(list).contains("进行中"));

        clickRow(list, 0, R.id.ll_setting);
        menu("查看详情");
        PublishedPreviewClassRoomTaskActivity info = next(tasks, PublishedPreviewClassRoomTaskActivity.class);
        waitUntil("info", () -> "任务名称：第一周阅读任务".equals(text(info, R.id.tv_task_name)));
        assertEquals("任务详情（进行中）", title(info));
        // On the seed, one of the class's two students has submitted, giving 提交 1/2.
        assertTrue(texts(rows(info, R.id.rv_task_list, 3)).contains("提交 1/2"));
        // tv_look_all opens a popup that names the recipients.
        tap(info, R.id.tv_look_all);
        assertEquals("发布对象：启蒙一班", ((android.widget.TextView) popup(R.id.tvPublishObject)).getText().toString());

        clickRow(list, 0, R.id.ll_setting);
        menu("删除");
        confirm();
        waitForToast("删除成功");
        waitForRows(list, 0);
    }
}
