/*
 * Covers drafts, meaning tasks saved with tv_save instead of tv_save_publish. They list under left
 * row 0 of the task home and not under the published tab at left row 1. One test renames a draft
 * with a note, publishes it from its row, finds it among the published tasks with items for both
 * of the class's students, and checks that a restored task home shows one tab. The other previews
 * a draft, edits it through the create and release screens, saves it, and deletes it.
 */
package com.rentalio.ywyd.module.renwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.activity.CreateTaskDetailsActivity;
import com.rentalio.ywyd.module.renwu.activity.EditTasksNameActivity;
import com.rentalio.ywyd.module.renwu.activity.PreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.PublishedPreviewClassRoomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.ReleaseClassroomTaskActivity;
import com.rentalio.ywyd.module.renwu.activity.TaskHomeActivity;

import org.junit.Test;

import java.util.Arrays;

/** Drafts: a task saved without publishing lists as a draft until it is released. */
public class DraftTasksTest extends TaskTestBase {

    @Test
    public void draftIsRenamedAndPublishedFromTheList() {
        TaskHomeActivity home = readingTask(taskHome(R.id.ll_ktrw), "绘本草稿", R.id.rb_select_time_today, R.id.tv_save);
        // Saving returns to a task home showing the drafts, where the new draft is listed.
        listWith(home, "绘本草稿");
        clickRow(rows(home, R.id.recyclerView_left, 4), 1, 0);
        // Among published tasks only the seeded one shows, not the draft.
        assertFalse(texts(listWith(home, "第一周阅读任务")).contains("绘本草稿"));
        clickRow(rows(home, R.id.recyclerView_left, 4), 0, 0);
        // The drafts list is looked up again, since the one seen before switching tabs is no
        // longer the one on screen.
        RecyclerView drafts = listWith(home, "绘本草稿"); // the tab builds its page anew

        clickRow(drafts, 0, R.id.ll_setting);
        menu("修改名称");
        EditTasksNameActivity rename = next(home, EditTasksNameActivity.class);
        type(rename, R.id.et_task_name, "绘本草稿二");
        type(rename, R.id.et_remarks, "周五前读完");
        tap(rename, R.id.tv_save);
        waitForToast("修改成功");
        // The list row shows the remark as well as the new name, so both are waited on.
        waitUntil("renamed, with its note", () -> texts(drafts).containsAll(Arrays.asList("绘本草稿二", "周五前读完")));

        clickRow(drafts, 0, R.id.ll_publish);
        confirm();
        waitForToast("发布成功");
        // Publishing moves the only draft out, which empties the drafts list.
        waitForRows(drafts, 0);
        clickRow(rows(home, R.id.recyclerView_left, 4), 1, 0);
        clickRow(listWith(home, "绘本草稿二"), 0, R.id.ll_setting);
        menu("查看详情");
        PublishedPreviewClassRoomTaskActivity info = next(home, PublishedPreviewClassRoomTaskActivity.class);
        // Once published the task reaches the class, so 提交 0/2 counts its two students, where a
        // draft's preview shows 0/0.
        waitUntil("both students' items", () -> texts(rows(info, R.id.rv_task_list, 1)).contains("提交 0/2"));

        // the system ends the process with 已发布任务 open and restores the screen: one tab shows
        TaskHomeActivity restored = restoredAfter(TaskHomeActivity.class, home.getIntent(), before -> clickRow(rows(before, R.id.recyclerView_left, 4), 1, 0));
        assertEquals(1, shownTabs(restored.getSupportFragmentManager()));
    }

    @Test
    public void draftIsPreviewedEditedAndDeleted() {
        TaskHomeActivity home = readingTask(taskHome(R.id.ll_ktrw), "听读草稿", R.id.rb_select_time_today, R.id.tv_save);
        RecyclerView drafts = listWith(home, "听读草稿");
        clickRow(drafts, 0, R.id.ll_setting);
        menu("预览");
        PreviewClassRoomTaskActivity preview = next(home, PreviewClassRoomTaskActivity.class);
        assertEquals("听读草稿", title(preview));
        // A draft's preview hides the search entry.
        assertFalse("nothing to search here", preview.findViewById(R.id.tv_search).isShown());
        assertEquals("[全部, 阅读]", texts(rows(preview, R.id.recyclerView_left, 2)).toString());
        assertTrue(texts(rows(preview, R.id.rv_task_list, 1)).contains("提交 0/0")); // no student has it yet

        clickRow(drafts, 0, R.id.ll_setting);
        menu("编辑");
        CreateTaskDetailsActivity edit = next(home, CreateTaskDetailsActivity.class);
        // The editor reloads the saved content, so its title fills in only after a wait.
        waitUntil("the saved content", () -> "Little Bear".equals(text(edit, R.id.tv_title)));
        tap(edit, R.id.tv_submit);
        ReleaseClassroomTaskActivity release = next(edit, ReleaseClassroomTaskActivity.class);
        waitUntil("the saved task", () -> "听读草稿".equals(text(release, R.id.ed_name)));
        // The class chosen when the draft was made is kept with it.
        assertEquals("启蒙一班", text(release, R.id.tv_class_name));
        type(release, R.id.ed_name, "听读草稿改");
        // Saving an edited draft answers 修改成功 rather than 保存成功, and ends on a new task home.
        tap(release, R.id.tv_save);
        waitForToast("修改成功");
        TaskHomeActivity after = next(release, TaskHomeActivity.class);
        RecyclerView list = listWith(after, "听读草稿改");

        clickRow(list, 0, R.id.ll_setting);
        menu("删除");
        confirm();
        waitForToast("删除成功");
        waitForRows(list, 0);
    }
}
