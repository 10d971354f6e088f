/*
 * Binds each of a student's tasks for today to a list row. It loads the cover through the Glide
 * request manager passed in, turns the numeric content type into a label, and fills in the
 * material name and task title. The student status code sets the status text, the action text, the
 * action background and the status colour together. Taps on the action area are registered as
 * child clicks, so the hosting screen handles them through the adapter's child-click listener
 * rather than the item-click listener.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTodayTaskBean;

import java.util.List;

public class StudentStudyTodayTaskAdapter extends BaseQuickAdapter<StudentStudyTodayTaskBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Passed in by the caller so every row's cover load goes through one request manager instead
     * of creating one per bind.
     */
    private RequestManager glide;
    public StudentStudyTodayTaskAdapter(int layoutResId, List<StudentStudyTodayTaskBean.DataBeanX.DataBean> data,RequestManager glide) {
        super(layoutResId, data);
        this.glide=glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyTodayTaskBean.DataBeanX.DataBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), ivCover);
        TextView tv_cType=helper.getView(R.id.tv_cType);
        // Only content types 1, 2 and 3 set a label. Any other value leaves whatever text a
        // recycled row last had, or the layout default.
        int cType=item.getCType();
        if (cType==1){
            tv_cType.setText("听力");
        }else if (cType==2){
            tv_cType.setText("阅读");
        }else if (cType==3){
            tv_cType.setText("录音");
        }
        helper.setText(R.id.tv_name, item.getMaterialName());
        helper.setText(R.id.tv_task_name, item.getTitle());

        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvOperation = helper.getView(R.id.tv_operation);

        // Statuses -1, 1, 2, 3 and 4 each set all four of label, action text, background and
        // colour. Any other value leaves all four as a recycled row had them.
        int studentStatus = item.getStudentStatus();
        if (studentStatus == -1) {
            tvState.setText("未完成");
            tvOperation.setText("-");
            tvOperation.setBackground(mContext.getDrawable(R.drawable.sh_white_10));
            tvState.setTextColor(mContext.getColor(R.color.red_ff5c55));
        } else if (studentStatus == 1) {
            tvState.setText("待检查");
            tvOperation.setText("去检查");
            tvOperation.setBackground(mContext.getDrawable(R.drawable.sh_all_white_purple_line_22));
            tvState.setTextColor(mContext.getColor(R.color.yellow_ff750c));
        } else if (studentStatus == 2) {
            tvState.setText("已检查");
            // For a checked task, resource types 1 and 2 offer "go view". Every other resource
            // type offers "go evaluate".
            if (item.getResourceType()==1||item.getResourceType()==2){
                tvOperation.setText("去查看");
            }else {
                tvOperation.setText("去评价");
            }

            tvOperation.setBackground(mContext.getDrawable(R.drawable.sh_all_white_purple_line_22));
            tvState.setTextColor(mContext.getColor(R.color.purple_9d80ff));
        } else if (studentStatus == 3) {
            tvState.setText("待重做");
            tvOperation.setText("去查看");
            tvOperation.setBackground(mContext.getDrawable(R.drawable.sh_all_white_purple_line_22));
            tvState.setTextColor(mContext.getColor(R.color.red_ff5c55));
        } else if (studentStatus == 4) {
            tvState.setText("已点评");
            tvOperation.setText("-");
            tvOperation.setBackground(mContext.getDrawable(R.drawable.sh_white_10));
            tvState.setTextColor(mContext.getColor(R.color.blue_0c86ff));
        }

        // Registered for every row, including the statuses whose action text is "-". Deciding what
        // a tap does is left to the child-click listener.
        helper.addOnClickListener(R.id.ll_operation);
    }
}
