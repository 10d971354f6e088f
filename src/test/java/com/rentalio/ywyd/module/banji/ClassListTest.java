/*
 * Drives the teacher-side class list through the helpers of ClassTestBase. Each test logs in as
 * the admin teacher and opens the class management screen from the home tile, then walks into
 * child screens and asserts on toasts, row texts and whether a screen finishes. Views captured
 * before a child screen opens, such as the class list and the details header, are checked again
 * after it closes. waitUntil polls cover reloads that land after the toast.
 */
package com.rentalio.ywyd.module.banji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.banji.activity.AddClassActivity;
import com.rentalio.ywyd.module.banji.activity.ClassDetailsActivity;
import com.rentalio.ywyd.module.banji.activity.ClassManagementActivity;
import com.rentalio.ywyd.module.main.activity.MainActivity;

import org.junit.Test;

/** Classes: list, create, delete; details and edit. */
public class ClassListTest extends ClassTestBase {

    private ClassManagementActivity classes() {
        MainActivity home = logIn("13900000001", "123456", true, MainActivity.class);
        click(home, R.id.ll_bj);
        return next(home, ClassManagementActivity.class);
    }

    @Test
    public void createAClassWithAHeadTeacherThenDeleteItAfterConfirm() {
        ClassManagementActivity screen = classes();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waiting for a seeded row first makes sure the list has loaded before the add screen
        // opens.
        row(list, "启蒙一班");

        click(screen, R.id.tv_confirm);
        AddClassActivity add = next(screen, AddClassActivity.class);
        // Confirming with an empty name must be refused with the "enter a class name" toast before
        // any name is typed.
        click(add, R.id.tv_confirm);
        waitForToast("请输入班级名称");
        type(add, R.id.et_class_name, "阅读三班");
        click(add, R.id.ll_teacher);
        tap(row((RecyclerView) popup(R.id.recyclerView_class), "李老师"));
        assertEquals("李老师", ((TextView) add.findViewById(R.id.tv_selected_teacher)).getText().toString());
        click(add, R.id.tv_confirm);
        waitForToast("创建成功");
        // isFinishing shows the add screen closed itself after a successful create. The new row is
        // then looked for in the list captured at the start.
        assertTrue(add.isFinishing());

        assertTrue(shows(row(list, "阅读三班"), "李老师"));
        click(screen, R.id.tv_search);
        type(popup(R.id.et_teacher_name), "李老师");
        tap(popup(R.id.tvConfirm));
        // Filtering by head teacher keeps one seeded class and drops the other, while the newly
        // created class stays reachable for the delete below.
        waitUntil("the head teacher's classes", () -> shows(list, "启蒙一班") && !shows(list, "进阶二班"));
        tap(row(list, "阅读三班").findViewById(R.id.iv_delete));
        tap(popup(R.id.tvConfirm));
        waitForToast("删除成功");
        waitUntil("the class gone", () -> !shows(list, "阅读三班"));
    }

    @Test
    public void detailsShowTheClassAndItsEditRenamesIt() {
        ClassManagementActivity screen = classes();
        tap(row(screen.findViewById(R.id.recyclerView), "进阶二班"));
        ClassDetailsActivity details = next(screen, ClassDetailsActivity.class);
        TextView name = details.findViewById(R.id.tv_class_name);
        // The header fills in asynchronously, so its text is polled before the member count is
        // read.
        waitUntil("the header", () -> "进阶二班".equals(name.getText().toString()));
        assertEquals("1人", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());

        click(details, R.id.tv_edit);
        AddClassActivity edit = next(details, AddClassActivity.class);
        TextView field = edit.findViewById(R.id.et_class_name);
        assertEquals("进阶二班", field.getText().toString());
        type(field, "进阶二班（周六）");
        click(edit, R.id.tv_confirm);
        waitForToast("修改成功");
        // The header view captured before editing must change, so the details screen reloads after
        // the edit screen returns.
        waitUntil("the new name", () -> "进阶二班（周六）".equals(name.getText().toString()));
        row(screen.findViewById(R.id.recyclerView), "进阶二班（周六）");
        // The old name must also be gone from the class list, not only from the details header.
        assertFalse(shows(screen.findViewById(R.id.recyclerView), "进阶二班"));
    }
}
