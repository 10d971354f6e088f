/*
 * Binds each published-task row of a teacher's task list. It loads the cover and writes the title,
 * the joined class names and a start–end span, then maps the numeric status to a label and color.
 * Clicks on the settings area and on the "more" label go to the adapter's child-click listener, so
 * the screen that owns the list decides what they do.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.module.renwu.bean.TaskListBean;

import java.util.List;

/**
 * 老师 -- 发布的任务列表 PublishedTasksListAdapter
 */
public class PublishedTasksListAdapter extends BaseQuickAdapter<TaskListBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Glide request manager from the caller; every image load in convert goes through it.
     */
    private RequestManager glide;
    public PublishedTasksListAdapter(Context context, int layoutResId, List<TaskListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBeanX.DataBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        TextView tv_state = helper.getView(R.id.tv_state);
        // An empty cover URL loads the built-in task picture directly. Otherwise that same picture
        // is passed along with the remote URL.
        if (TextUtil.isEmpty(item.getCoverUrl())) {
            GlideShowUtils.GlidePicture(glide, R.drawable.ic_task_pic, iv_cover);
        } else{
            GlideShowUtils.GlidePicture(glide, item.getCoverUrl(), iv_cover, R.drawable.ic_task_pic, true);
        }

        helper.setText(R.id.tv_title, item.getName());

        List<String> className = item.getClassName();

        // The "more" label shows only for two or more classes, and zero or one class hides it.
        // getClassName must not return null, or size() throws.
        if (className.size() > 1){
            helper.setVisible(R.id.tv_more, true);
        } else {
            helper.setVisible(R.id.tv_more, false);
        }

        helper.setText(R.id.tv_class_name, String.join("、", className));

        // Takes the characters at index 5 to 9 of each time string, so a string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getStartTime().substring(5, 10)
                + "—" + item.getEndTime().substring(5, 10));


        int status = item.getStatus();

        // Status 1 and 2 share dark gray, 3 uses light gray and 4 red. Any other value leaves the
        // text and color this recycled view last showed.
        if (status == 1) {
            tv_state.setText("未开始");
            tv_state.setTextColor(mContext.getColor(R.color.gray_333333));
        } else if (status == 2) {
            tv_state.setText("进行中");
            tv_state.setTextColor(mContext.getColor(R.color.gray_333333));
        } else if (status == 3) {
            tv_state.setText("已过期");
            tv_state.setTextColor(mContext.getColor(R.color.gray_999999));
        } else if (status == 4) {
            tv_state.setText("已关闭");
            tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));

        }
        // Only these two child views report clicks; a tap elsewhere in the row is not forwarded as
        // a child click.
        helper.addOnClickListener(R.id.ll_setting);

        helper.addOnClickListener(R.id.tv_more);
    }
}
