/*
 * Binds each row of a student's full task list, reading most fields from the nested task object:
 * the cover, name, joined class names, a date span and a clock-in badge. Only the "more" label
 * forwards clicks to the adapter's child-click listener.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.StudentAllTaskBean;

import java.util.List;

/**
 * 学生  -- 全部任务列表 StudentAllTaskAdapter
 */
public class StudentAllTaskAdapter extends BaseQuickAdapter<StudentAllTaskBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;
    public StudentAllTaskAdapter(Context context, int layoutResId, List<StudentAllTaskBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentAllTaskBean.DataBeanX.DataBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Unlike the teacher list, no empty-URL check is made here. The URL and the class picture
        // both go straight to GlidePicture.
        GlideShowUtils.GlidePicture(glide, item.getTask().getCoverUrl(), ivCover, R.drawable.ic_class_pic, false);
        helper.setText(R.id.tv_task_name, item.getTask().getName());

        List<String> className = item.getClassName();

        // Two or more classes show the "more" label. The names below are joined with a plain
        // comma.
        if (item.getClassName().size() > 1){
            helper.setVisible(R.id.tv_more, true);
        } else {
            helper.setVisible(R.id.tv_more, false);
        }

        helper.setText(R.id.tv_class_name, String.join(",", className));

        // Uses the same index 5 to 9 slice as the teacher list, so each time string needs at least
        // ten characters; here the parts are joined by a spaced dash.
        helper.setText(R.id.tv_time, item.getTask().getStartTime().substring(5, 10) + " — " + item.getTask().getEndTime().substring(5, 10));

        // Only type 1 hides the clock-in badge; every other type shows it.
        if (item.getTask().getType() == 1){
            helper.setVisible(R.id.tv_clock_in, false);
        } else {
            helper.setVisible(R.id.tv_clock_in, true);
        }
        helper.addOnClickListener(R.id.tv_more);
    }
}
