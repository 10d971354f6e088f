/*
 * Shows a teacher's classroom task list. Each TaskListBean entry gets a cover image, title, a
 * start–end date range cut from the time strings, and a status label whose text and color depend
 * on the numeric status. The settings area is registered as a child click target, so the host
 * screen handles it through the adapter's child-click callback.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.TaskListBean;

import java.util.List;

public class ClassroomTaskAdapter extends BaseQuickAdapter<TaskListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;
    /**
     * Holds the Context passed to the constructor for getColor. Because this field shadows the
     * mContext inherited from BaseQuickAdapter, convert uses this one.
     */
    private Context mContext;

    public ClassroomTaskAdapter(Context mContext, int layoutId, List<TaskListBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBeanX.DataBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvState = helper.getView(R.id.tv_state);

        GlideShowUtils.GlidePicture(glide, item.getCoverUrl(), ivCover, R.drawable.ic_task_pic, false);
        helper.setText(R.id.tv_title, item.getName());
        // substring(5, 10) keeps characters 5 to 9, which is the "MM-dd" part of a "yyyy-MM-dd..."
        // string. Both times must be at least 10 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getStartTime().substring(5, 10) + "—" + item.getEndTime().substring(5, 10));

        // Only statuses 1 to 4 are handled. Any other value sets no text or color, so the label
        // keeps whatever the reused view last displayed.
        int status = item.getStatus();
        if (status == 1) {
            tvState.setText("未开始");
            tvState.setTextColor(mContext.getColor(R.color.gray_333333));
        } else if (status == 2) {
            tvState.setText("进行中");
            tvState.setTextColor(mContext.getColor(R.color.gray_333333));
        } else if (status == 3) {
            tvState.setText("已过期");
            tvState.setTextColor(mContext.getColor(R.color.gray_999999));
        } else if (status == 4) {
            tvState.setText("已关闭");
            tvState.setTextColor(mContext.getColor(R.color.red_ff5c55));
        }

        helper.addOnClickListener(R.id.ll_setting);
    }
}
