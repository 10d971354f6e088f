/*
 * Binds each book of a task being built to a row with the book title and a horizontal nested list
 * of that book's resources. Each bind creates a new TaskDetailsListAddChildAdapter for the row.
 * This adapter handles the child list's edit and delete taps: edit opens ChapterListActivity for
 * the book, and delete shows a centred confirmation popup. On confirm, the popup passes the book
 * row position and the chosen resource to the OnDeleteListener given at construction. The Glide
 * manager, mode, show state and task id from the constructor are shared by every row and passed
 * down to the child adapters or to ChapterListActivity.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.module.base.BasePopuView;
import com.rentalio.ywyd.module.renwu.activity.ChapterListActivity;
import com.rentalio.ywyd.module.renwu.bean.TaskDetailsRightBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskShowEnum;

import java.util.List;
import java.util.Locale;

/**
 * 任务创建详情-添加列表
 */
public class TaskDetailsListAddAdapter extends BaseQuickAdapter<TaskDetailsRightBean, BaseViewHolder> {
    private RequestManager glide;
    private TaskShowEnum taskShowEnum;
    private TaskModeEnum taskModeEnum;
    /**
     * Forwarded as the last argument to ChapterListActivity when a resource is edited.
     */
    private int taskId;

    /**
     * Reassigned on every convert call, so it refers only to the child adapter of the most
     * recently bound row; the click lambda works from its captured beanList instead.
     */
    private TaskDetailsListAddChildAdapter listAddChildAdapter;

    public TaskDetailsListAddAdapter(int layoutResId, @Nullable List<TaskDetailsRightBean> data, RequestManager glide, TaskShowEnum taskShowEnum, TaskModeEnum taskModeEnum, int taskId, OnDeleteListener onDeleteListener) {
        super(layoutResId, data);
        this.glide = glide;
        this.taskShowEnum = taskShowEnum;
        this.taskModeEnum = taskModeEnum;
        this.taskId = taskId;

        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable TaskDetailsRightBean item) {
        //书名
        helper.setText(R.id.tv_title, item.getBookName());
        //RV
        RecyclerView rvTaskListChild = helper.getView(R.id.rv_task_list_child);
        // The same list object goes to the child adapter, so the child positions reported by
        // clicks index directly into beanList.
        List<TaskDetailsRightBean.TaskDetailsResBean> beanList = item.getResBeanList();
        rvTaskListChild.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        listAddChildAdapter = new TaskDetailsListAddChildAdapter(R.layout.item_task_details_list_add, beanList, glide, taskModeEnum, taskShowEnum);
        rvTaskListChild.setAdapter(listAddChildAdapter);
        listAddChildAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                // Both handled modes open the chapter list with identical arguments; for any other
                // TaskModeEnum value an edit tap does nothing.
                case R.id.tv_edit:
                    //编辑
                    if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
                        //课堂任务
                        ChapterListActivity.start(mContext, taskModeEnum, beanList.get(position).getTaskTypeEnum()
                                , item.getBookId(), item.getBookName(), taskId);

                    } else if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
                        //打卡任务
                        ChapterListActivity.start(mContext, taskModeEnum, beanList.get(position).getTaskTypeEnum()
                                , item.getBookId(), item.getBookName(), taskId);
                    }
                    break;
                // Two positions meet here: helper's absolute position is the book row in this
                // adapter, while position is the resource's index in the child list. For example,
                // deleting the second resource of the third book passes 2 and beanList.get(1).
                case R.id.tv_delete:
                    //删除
                    showPopupState(helper.getAbsoluteAdapterPosition(),beanList.get(position));
                    break;
            }
        });
    }

    /**
     * position is the parent row index and is forwarded to the listener unchanged. The message
     * text shows the resource name after TextUtil.isEmptyConvert.
     */
    private void showPopupState(int position,TaskDetailsRightBean.TaskDetailsResBean taskDetailsResBean) {
        /**
         * 删除选择教材提示
         */
        BasePopuView basePopuView = new BasePopuView(mContext);
        basePopuView.setContentView(R.layout.popup_normal_dialog);
        basePopuView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
            }
        });
        ((TextView)basePopuView.findViewById(R.id.tv_title)).setText("删除提示");
        ((TextView)basePopuView.findViewById(R.id.tv_msg)).setText(String.format(Locale.CHINA,"确定要删除：%s？", TextUtil.isEmptyConvert(taskDetailsResBean.getResourceName())));
        basePopuView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopuView.dismiss();
            }
        });
        basePopuView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the listener runs; with no listener set, confirm
                // only closes the popup.
                basePopuView.dismiss();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position,taskDetailsResBean);
                }
            }
        });
        // Outside taps do not dismiss the popup, so the close icon, cancel and confirm handlers
        // above are the only ways to close it.
        basePopuView.setOutSideDismiss(false).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Receives the book row's adapter position and the resource picked in that row's child list,
     * only after the user confirms.
     */
    public interface OnDeleteListener {
        void onDelete(int position, TaskDetailsRightBean.TaskDetailsResBean taskDetailsResBean);
    }

    private OnDeleteListener onDeleteListener;
}
