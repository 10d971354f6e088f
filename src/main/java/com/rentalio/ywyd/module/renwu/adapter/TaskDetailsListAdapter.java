/*
 * Binds one row per task group in a task-detail list, each with a title and a horizontal strip of
 * items bound by TaskDetailsListChildAdapter, which also receives the group's day class count,
 * duration days and content type. Taps on an item's check or submit view both open the
 * submission-details screen for that item.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.activity.TaskSubmitDetailsActivity;
import com.rentalio.ywyd.module.renwu.bean.GetTaskInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsListAdapter extends BaseQuickAdapter<GetTaskInfoListBean.DataBeanX, BaseViewHolder> {
    private TaskDetailsListChildAdapter taskDetailsListChildAdapter;
    private RequestManager glide;

    public TaskDetailsListAdapter(Context mContext, int layoutResId, @Nullable List<GetTaskInfoListBean.DataBeanX> data, RequestManager glide) {
        super(layoutResId, data);
    this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTaskInfoListBean.DataBeanX item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv_task_list_child = helper.getView(R.id.rv_task_list_child);
        // Copies the group's items into a new list, so the child adapter does not hold the bean's
        // own list; child click positions index into this copy, which keeps the same order.
        List<GetTaskInfoListBean.DataBeanX.DataBean> dataChild = new ArrayList<>();
        dataChild.addAll(item.getData());
        rv_task_list_child.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        taskDetailsListChildAdapter = new TaskDetailsListChildAdapter(mContext, R.layout.item_task_details_list_child, dataChild, glide, item.getDayClassNum(), item.getDurationDays(), item.getCType());
        rv_task_list_child.setAdapter(taskDetailsListChildAdapter);
        taskDetailsListChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both views lead to the same screen, combining the group's task id and keys
                    // with the tapped item's textbook ids and submit total.
                    case R.id.tv_check:
                    case R.id.tv_submit:
                        TaskSubmitDetailsActivity.start(mContext, item.getTaskId(), dataChild.get(position).getTextbooksIds(), item.getTaskKeys(),dataChild.get(position).getSubmitTotal());
                        break;
                }
            }
        });
    }
}
