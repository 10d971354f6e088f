/*
 * Binds one row per study item in a flat task-detail list: content type label, cover image, book
 * and task names, and a state label whose text and color follow the student status. Status -1 is
 * split further by the task status and the item's opening time into expired, not-started and to-do
 * rows. Two action views share the row, and only tv_operation2 is registered for item-child
 * clicks, leaving the handling to the adapter's owner.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.StudentTaskDetailsBean;

import java.text.ParseException;
import java.util.List;

public class StudentTaskDetailsAdapter extends BaseQuickAdapter<StudentTaskDetailsBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public StudentTaskDetailsAdapter(int layoutResId, @Nullable List<StudentTaskDetailsBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskDetailsBean.DataBeanX.DataBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_operation = helper.getView(R.id.tv_operation);
        TextView tv_operation2 = helper.getView(R.id.tv_operation2);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // cType 1 is labeled listening, 2 reading, and any other value recording.
        if (item.getCType() == 1) {
            tv_type.setText("听力");
        } else if (item.getCType() == 2) {
            tv_type.setText("阅读");
        } else {
            tv_type.setText("录音");
        }
        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), iv_cover);
        helper.setText(R.id.tv_book_name, item.getMaterialName());
        helper.setText(R.id.tv_task_name, item.getTitle());

        // The branches set both action views' visibility explicitly because rows are recycled. A
        // ParseException on the opening time skips this, leaving the to-do label and the views as
        // a previous bind left them.
        if (item.getStudentStatus() == -1) {
            // Task status 3 marks the row expired, but it can still be opened to view.
            if (item.getTask_status() == 3) {
                tv_state.setText("已过期");
                tv_state.setTextColor(mContext.getColor(R.color.gray_999999));
                tv_operation2.setText("去查看");
                tv_operation.setVisibility(View.GONE);
                tv_operation2.setVisibility(View.VISIBLE);
            } else {
                tv_state.setText("未完成");
                tv_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                try {
                    // A positive day count until opening means not started: the label changes and
                    // tv_operation, which has no click registered here, takes the place of the
                    // actionable button.
                    if (DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(item.getOpeningTime())) > 0) {
                        tv_operation.setVisibility(View.VISIBLE);
                        tv_operation2.setVisibility(View.GONE);
                        tv_state.setText("未开始");
                    } else {
                        tv_operation2.setText("去完成");
                        tv_operation.setVisibility(View.GONE);
                        tv_operation2.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getStudentStatus() == 1) {
            tv_operation.setVisibility(View.GONE);
            tv_operation2.setVisibility(View.VISIBLE);
            tv_state.setText("待检查");
            tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
            tv_operation2.setText("去查看");
        } else if (item.getStudentStatus() == 2) {
            tv_operation.setVisibility(View.GONE);
            tv_operation2.setVisibility(View.VISIBLE);
            tv_state.setText("已检查");
            tv_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            tv_operation2.setText("去查看");
        } else if (item.getStudentStatus() == 3) {
            tv_operation.setVisibility(View.GONE);
            tv_operation2.setVisibility(View.VISIBLE);
            tv_state.setText("待重做");
            tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
            tv_operation2.setText("去重做");
        } else if (item.getStudentStatus() == 4) {
            tv_operation.setVisibility(View.GONE);
            tv_operation2.setVisibility(View.VISIBLE);
            tv_state.setText("已点评");
            tv_state.setTextColor(mContext.getColor(R.color.blue_0c86ff));
            tv_operation2.setText("查看点评");
        } else {
            tv_state.setText("");
            tv_operation.setVisibility(View.GONE);
            tv_operation2.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_operation2);
    }
}
