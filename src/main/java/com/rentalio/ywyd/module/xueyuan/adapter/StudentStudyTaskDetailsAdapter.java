/*
 * Renders task rows with a cover image, a content-type label, the material and task names, a
 * coloured status, and an action label. The status code chooses the status text and colour, and
 * also the action text and its background. Taps on the action area go to the child-click listener
 * that the hosting screen registers.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTaskDetailsBean;

import java.util.List;

public class StudentStudyTaskDetailsAdapter extends BaseQuickAdapter<StudentStudyTaskDetailsBean.DataBeanX.DataBean, BaseViewHolder> {

    private RequestManager glide;


    public StudentStudyTaskDetailsAdapter(int layoutId, List<StudentStudyTaskDetailsBean.DataBeanX.DataBean> data, RequestManager mglide) {
        super(layoutId, data);
        this.glide = mglide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyTaskDetailsBean.DataBeanX.DataBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), iv_cover);
        TextView tv_cType = helper.getView(R.id.tv_cType);
        // Only content types 1, 2 and 3 set a label. Any other value leaves tv_cType unchanged, so
        // a recycled row would show a stale type.
        switch (item.getCType()) {
            case 1:
                tv_cType.setText("听力");
                break;
            case 2:
                tv_cType.setText("阅读");
                break;
            case 3:
                tv_cType.setText("录音");
                break;
        }
        helper.setText(R.id.tv_name, item.getMaterialName());
        helper.setText(R.id.tv_task_name, item.getTitle());
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_operation = helper.getView(R.id.tv_operation);
        // A status code outside the listed cases leaves the state and action views as they were on
        // a recycled row.
        switch (item.getStudentStatus()) {
            //-1未完成(红色)，1待检查(黄色)，2已检查(紫色)，3待重做(红色)，4已点评（蓝色）
            case -1:
                tv_state.setText("未完成");
                tv_operation.setText("-");
                // Context.getDrawable needs API 21 and Context.getColor(int) needs API 23; this
                // code calls both on mContext directly, not through ContextCompat.
                tv_operation.setBackground(mContext.getDrawable(R.drawable.sh_white_10));
                tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 1:
                tv_state.setText("待检查");
                tv_operation.setText("去检查");
                tv_operation.setBackground(mContext.getDrawable(R.drawable.sh_all_white_purple_line_22));
                tv_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                break;
            case 2:
                tv_state.setText("已检查");
                // For a checked task, resource types 1 and 2 get the view action. Every other
                // resource type gets the evaluate action.
                if (item.getResourceType() == 1 || item.getResourceType() == 2) {
                    tv_operation.setText("去查看");
                } else {
                    tv_operation.setText("去评价");
                }
                tv_operation.setBackground(mContext.getDrawable(R.drawable.sh_all_white_purple_line_22));
                tv_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
                break;
            case 3:
                tv_state.setText("待重做");
                tv_operation.setText("去查看");
                tv_operation.setBackground(mContext.getDrawable(R.drawable.sh_all_white_purple_line_22));
                tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 4:
                tv_state.setText("已点评");
                tv_operation.setText("-");
                tv_operation.setBackground(mContext.getDrawable(R.drawable.sh_white_10));
                tv_state.setTextColor(mContext.getColor(R.color.blue_0c86ff));
                break;
        }
        // The listener is registered for every row, including rows whose action shows "-", so the
        // click handler must check the status itself.
        helper.addOnClickListener(R.id.ll_operation);
    }
}
