/*
 * Binds one resource of a book into a horizontal card showing its name, a cover loaded through
 * Glide and a "position / total" counter. Clock-in style tasks also show the duration and daily
 * lesson count. TaskShowEnum decides whether the state block is visible. The edit and delete
 * buttons are registered as child-click targets so the parent adapter's listener receives them.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.view.CornerAllImageView;
import com.rentalio.ywyd.module.renwu.bean.TaskDetailsRightBean;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskShowEnum;

import java.util.List;
import java.util.Locale;

public class TaskDetailsListAddChildAdapter extends BaseQuickAdapter<TaskDetailsRightBean.TaskDetailsResBean, BaseViewHolder> {

    private RequestManager glide;
    /**
     * Same list as handed to the base adapter; its size is the counter's denominator, so the third
     * card of five reads "3 / 5".
     */
    private List<TaskDetailsRightBean.TaskDetailsResBean> data;
    private TaskShowEnum taskShowEnum;
    private TaskModeEnum taskModeEnum;

    public TaskDetailsListAddChildAdapter(int layoutResId, @Nullable List<TaskDetailsRightBean.TaskDetailsResBean> data, RequestManager glide, TaskModeEnum taskModeEnum, TaskShowEnum taskShowEnum) {
        super(layoutResId, data);
        this.glide = glide;
        this.data = data;
        this.taskModeEnum = taskModeEnum;
        this.taskShowEnum = taskShowEnum;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable TaskDetailsRightBean.TaskDetailsResBean item) {
        //名称、封面
        helper.setText(R.id.tv_name, item.getResourceName());
        CornerAllImageView cornerAllImageView = helper.getView(R.id.iv_cover_url);
        GlideShowUtils.GlidePicture(glide, item.getResCoverUrl(), cornerAllImageView, R.drawable.ic_today_task_default, true);
        //当前进度
        helper.setText(R.id.tv_count, (helper.getAbsoluteAdapterPosition() + 1) + " / " + data.size());
        //任务状态
        if (taskShowEnum == TaskShowEnum.CREATE) {
            // CREATE shows the state block and PREVIEW hides it; any other TaskShowEnum value
            // leaves the view's current visibility unchanged.
            helper.setVisible(R.id.rl_state, true);
        } else if (taskShowEnum == TaskShowEnum.PREVIEW) {
            helper.setVisible(R.id.rl_state, false);
        }

        // Every mode other than CLASSROOM_TASK takes the else branch and shows the duration row;
        // for example, 7 study days and 2 lessons a day give 持续天数：7 and 每天课数：2.
        if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
            //课堂任务
            //隐藏
            helper.setVisible(R.id.ll_duration, false);
        } else {
            //打卡任务
            //显示
            helper.setVisible(R.id.ll_duration, true);
            //持续天数
            helper.setText(R.id.tv_duration, String.format(Locale.CHINA, "持续天数：%d", item.getEveryTextStudyDay()));
            //每天课数
            helper.setText(R.id.tv_every_day_count, String.format(Locale.CHINA, "每天课数：%d", item.getEveryDayTextCount()));
        }

        // Registering these ids is what routes taps on them to the setOnItemChildClickListener set
        // in TaskDetailsListAddAdapter.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);

    }

}
