/*
 * Binds the child tasks of a student's class assignment. Each row shows the task type, a cover,
 * the title, a state label and one of two operation buttons. The row's appearance depends on two
 * inputs: the item's own student status, and a task-level status supplied by the caller through
 * setStatus. For unfinished items the opening time is also compared with the current time. Only
 * tv_operation2 is registered for child clicks.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.StudentClassMyTaskBean;

import java.text.ParseException;
import java.util.List;

public class StudentClassDetailsTaskMyTaskAdapter extends BaseQuickAdapter<StudentClassMyTaskBean.DataBean.ChildDataBean, BaseViewHolder> {
    private RequestManager glide;
    private String coverUrl;
    /**
     * Task-level status shared by every row. It stays 0 until setStatus is called, and only the
     * value 3, meaning expired, is checked in convert.
     */
    private int status;

    public StudentClassDetailsTaskMyTaskAdapter(Context mContext, int layoutId, List<StudentClassMyTaskBean.DataBean.ChildDataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    public void setImage(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * This only stores the value. The caller must set it before rows are bound, or refresh the
     * adapter after setting it, because convert reads it at bind time.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentClassMyTaskBean.DataBean.ChildDataBean item) {
        //1听力，2阅读，3录音
        int ctype = item.getCType();
        // Types outside 1 to 3 leave tv_type unchanged, so a reused row would keep the previous
        // label.
        if (ctype == 1) {
            helper.setText(R.id.tv_type, "听力");
        } else if (ctype == 2) {
            helper.setText(R.id.tv_type, "阅读");
        } else if (ctype == 3) {
            helper.setText(R.id.tv_type, "录音");
        }

        ImageView ivCover = helper.getView(R.id.iv_cover);

        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), ivCover, R.drawable.ic_task_pic, false);

        helper.setText(R.id.tv_name, item.getTitle());

        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvOperation = helper.getView(R.id.tv_operation);
        TextView tvOperation2 = helper.getView(R.id.tv_operation2);

        //任务状态-1未完成 1待检查 2已检查 3待重做 4已点评
        int studentStatus = item.getStudentStatus();
        // An unfinished item shows either the expired view or an unfinished/not-started view.
        // Which one depends first on the task-level status and then on the opening time.
        if (studentStatus == -1) {
            //判断当前任务是否过期   status为3表示过期
            if (status == 3) {
                tvState.setText("已过期");
                tvState.setTextColor(mContext.getColor(R.color.gray_999999));
                tvOperation2.setText("去查看");

                tvOperation.setVisibility(View.GONE);
                tvOperation2.setVisibility(View.VISIBLE);
            } else {
                tvState.setText("未完成");
                tvState.setTextColor(mContext.getColor(R.color.yellow_ff750c));

                // The opening time is parsed to a timestamp and passed to
                // DateUtils.getDaysBetweenTimestamps. A positive result relabels the row as not
                // started and shows tv_operation instead of tv_operation2.
                try {
                    long openingStamp = DateUtils.dateToStamp2(item.getOpeningTime());
                    long between = DateUtils.getDaysBetweenTimestamps(openingStamp);
                    if (between > 0) {
                        tvState.setText("未开始");
                        tvOperation.setVisibility(View.VISIBLE);
                        tvOperation2.setVisibility(View.GONE);
                    } else {
                        tvOperation2.setText("去完成");

                        tvOperation.setVisibility(View.GONE);
                        tvOperation2.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (studentStatus == 1) {
            // Statuses 1 to 4 set the label, its color and the tv_operation2 text, and show only
            // tv_operation2.
            tvState.setText("待检查");
            tvState.setTextColor(mContext.getColor(R.color.red_ff5c55));
            tvOperation2.setText("去查看");
            tvOperation.setVisibility(View.GONE);
            tvOperation2.setVisibility(View.VISIBLE);
        } else if (studentStatus == 2) {
            tvState.setText("已检查");
            tvState.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            tvOperation2.setText("去查看");
            tvOperation.setVisibility(View.GONE);
            tvOperation2.setVisibility(View.VISIBLE);
        } else if (studentStatus == 3) {
            tvState.setText("待重做");
            tvState.setTextColor(mContext.getColor(R.color.red_ff5c55));
            tvOperation2.setText("去重做");
            tvOperation.setVisibility(View.GONE);
            tvOperation2.setVisibility(View.VISIBLE);
        } else if (studentStatus == 4) {
            tvState.setText("已点评");
            tvState.setTextColor(mContext.getColor(R.color.blue_0c86ff));
            tvOperation2.setText("查看点评");
            tvOperation.setVisibility(View.GONE);
            tvOperation2.setVisibility(View.VISIBLE);
        }

        // Only tv_operation2 is wired. Taps on tv_operation, shown for not-yet-open tasks, do not
        // reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_operation2);
    }
}
