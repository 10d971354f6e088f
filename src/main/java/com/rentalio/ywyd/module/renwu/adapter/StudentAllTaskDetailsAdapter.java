/*
 * Binds each item in a student's task detail list. It shows the book cover, a content-type label,
 * the material name, and a state badge whose text, color and background follow the student's
 * status. For an unfinished item in a task that has not expired, the opening time decides whether
 * a not-started panel replaces the badge. No child views are registered for clicks.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.StudentAllTaskDetailsBean;

import java.text.ParseException;
import java.util.List;

/**
 * 学生  -- 任务列表 StudentAllTaskDetailsAdapter
 */
public class StudentAllTaskDetailsAdapter extends BaseQuickAdapter<StudentAllTaskDetailsBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;
    public StudentAllTaskDetailsAdapter(Context context, int layoutResId, List<StudentAllTaskDetailsBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentAllTaskDetailsBean.DataBeanX.DataBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvState = helper.getView(R.id.tv_state);
        LinearLayout llNotStart = helper.getView(R.id.ll_not_start);

        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), ivCover);

        // Types 1, 2 and 3 map to listening, reading and recording. Any other value, 0 included,
        // shows the "all" label.
        int cType = item.getCType();
        if (cType == 1){
            tvType.setText("听力");
        } else if (cType == 2){
            tvType.setText("阅读");
        } else if (cType == 3){
            tvType.setText("录音");
        } else {
            tvType.setText("全部");
        }

        helper.setText(R.id.tv_book_name, item.getMaterialName());
        // Views are recycled, so on every bind the not-started panel is hidden and the badge is
        // shown before the status branches run. Without this reset, a row could keep the panel
        // from an earlier item.
        llNotStart.setVisibility(View.GONE);
        tvState.setVisibility(View.VISIBLE);

        // Student status -1 is the unfinished case. An expired task (task status 3) takes
        // priority, so the badge reads expired in gray and the opening time is never parsed.
        if (item.getStudentStatus() == -1) {
            if (item.getTaskStatus() == 3) {
                tvState.setText("已过期");
                tvState.setTextColor(mContext.getColor(R.color.gray_666666));
                tvState.setBackgroundResource(R.drawable.sh_all_gray_3_1);
            } else {
                // The badge starts as yellow "未完成". It keeps that text when the day count below
                // cannot be computed.
                tvState.setText("未完成");
                tvState.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                tvState.setBackgroundResource(R.drawable.sh_all_yellow_3);

                try {
                    // A positive day count shows ll_not_start in place of tvState. Zero or a
                    // negative count shows tvState with "去完成". If the opening time fails to parse,
                    // the exception is only printed and both views keep the visibility set above.
                    long daysBetweenTimestamps = DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(item.getOpeningTime()));
                    if (daysBetweenTimestamps > 0){
                        llNotStart.setVisibility(View.VISIBLE);
                        tvState.setVisibility(View.GONE);
                    } else {
                        tvState.setText("去完成");
                        llNotStart.setVisibility(View.GONE);
                        tvState.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getStudentStatus() == 1) {
            tvState.setText("待检查");
            tvState.setTextColor(mContext.getColor(R.color.green_7cba59));
            tvState.setBackgroundResource(R.drawable.sh_all_green_3);
            tvState.setCompoundDrawables(null, null, null, null);
        } else if (item.getStudentStatus() == 2) {
            tvState.setText("已检查");
            tvState.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            tvState.setBackgroundResource(R.drawable.sh_all_purple_3_2);
            tvState.setCompoundDrawables(null, null, null, null);
        } else if (item.getStudentStatus() == 3) {
            // The redo state shows red text on a red background.
            tvState.setText("待重做");
            tvState.setTextColor(mContext.getColor(R.color.red_ff5c55));
            tvState.setBackgroundResource(R.drawable.sh_all_red_3_3);

        } else if (item.getStudentStatus() == 4) {
            tvState.setText("已点评");
            tvState.setTextColor(mContext.getColor(R.color.blue_0c86ff));
            tvState.setBackgroundResource(R.drawable.sh_all_blue_3);
            tvState.setCompoundDrawables(null, null, null, null);
        } else {
            // Any student status outside -1 to 4 falls here and is shown as completed, in green.
            tvState.setText("已完成");
            tvState.setTextColor(mContext.getColor(R.color.green_7cba59));
            tvState.setBackgroundResource(R.drawable.sh_all_green_3);
            tvState.setCompoundDrawables(null, null, null, null);
        }

    }
}
