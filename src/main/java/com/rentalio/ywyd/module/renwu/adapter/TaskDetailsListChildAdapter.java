/*
 * Binds one textbook of a task preview into a horizontal card showing a "n/total" position, name,
 * cover, submission and check counts, and the duration and daily lesson count. The last two values
 * come from the constructor and are the same for every card of one adapter instance. type only
 * decides whether their row is visible. The submit and check labels are registered as child-click
 * targets for the parent adapter.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.GetTaskInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsListChildAdapter extends BaseQuickAdapter<GetTaskInfoListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Replaced by the constructor argument; its size is the counter's total, so the first of four
     * cards reads "1/4".
     */
    private List<GetTaskInfoListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private RequestManager glide;
    //每天课数
    private int dayClassNum;
    //持续天数
    private int durationDays;
    /**
     * 1 hides the day and lesson row; any other value shows it.
     */
    private int type;

    public TaskDetailsListChildAdapter(Context context, int layoutResId, @Nullable List<GetTaskInfoListBean.DataBeanX.DataBean> data, RequestManager glide, int dayClassNum, int durationDays, int type) {
        super(layoutResId, data);
        this.data = data;
        this.glide = glide;
        this.type = type;
        this.dayClassNum = dayClassNum;
        this.durationDays = durationDays;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable GetTaskInfoListBean.DataBeanX.DataBean item) {
        //当前进度
        helper.setText(R.id.tv_num, (helper.getAbsoluteAdapterPosition() + 1) + "/" + data.size());
        //名字
        helper.setText(R.id.tv_name, item.getMaterialName());
        //封面
        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), imageView);
        //提交次数
        helper.setText(R.id.tv_submit, "提交 " + item.getSubmitNum() + "/" + item.getSubmitTotal());
        // Like the submit line above it, examineNum 3 and examineTotal 10 give "检查 3/10".
        helper.setText(R.id.tv_check, "检查 " + item.getExamineNum() + "/" + item.getExamineTotal());
        //持续天数 课堂任务隐藏
        if (type == 1) {
            //课堂任务
            helper.setVisible(R.id.ll_day_num, false);
            // The texts are filled even while the row is hidden, so the two branches differ only
            // in visibility.
            helper.setText(R.id.tv_duration_days, "持续天数：" + durationDays);
            helper.setText(R.id.tv_day_class_num, "每天课数：" + dayClassNum);
        } else {
            //打卡任务
            helper.setVisible(R.id.ll_day_num, true);
            //持续天数
            helper.setText(R.id.tv_duration_days, "持续天数：" + durationDays);
            //每天课数
            helper.setText(R.id.tv_day_class_num, "每天课数：" + dayClassNum);
        }

        // These ids reach TaskPreviewListAdapter's item-child listener, which handles both the
        // same way.
        helper.addOnClickListener(R.id.tv_submit);
        helper.addOnClickListener(R.id.tv_check);


    }
}
