/*
 * Binds one row for each material in a student's task details. A row shows the material name, a
 * system score when it is positive, a tag from cType, and a status label with an action button
 * whose text and style follow the student's status. Only the button's click is registered, so the
 * hosting list reacts through the base adapter's child click listener, keyed by that id.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.bean.QuickCommentsInfoBean;

import java.util.List;

public class CheckCommentDetailsAdapter extends BaseQuickAdapter<QuickCommentsInfoBean.DataBeanX.DataBean, BaseViewHolder> {
    public CheckCommentDetailsAdapter(Context mContext, int layoutResId, List<QuickCommentsInfoBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickCommentsInfoBean.DataBeanX.DataBean data) {
        helper.setText(R.id.tv_material_name, data.getMaterialName());

        // Only a positive score is written. Zero or below clears the view's text.
        if (data.getComment_score() > 0) {
            // For a score of 85, the view reads the score label followed by 85.
            helper.setText(R.id.tv_num, "系统评分：" + data.getComment_score());
        } else {
            helper.setText(R.id.tv_num, "");
        }

        // cType 1, 2 and 3 add a listening, reading or recording tag. Any other value clears
        // the tag.
        switch (data.getCType()) {
            case 1:
                helper.setText(R.id.tv_cType, "（听力）");
                break;
            case 2:
                helper.setText(R.id.tv_cType, "（阅读）");
                break;
            case 3:
                helper.setText(R.id.tv_cType, "（录音）");
                break;
            default:
                helper.setText(R.id.tv_cType, "");
                break;
        }

        TextView tv_state = helper.getView(R.id.tv_state);
        TextView btn_state = helper.getView(R.id.btn_state);

        // State -1 also restyles the button to a dash on a white background; states 1 to 4 undo
        // that restyle. Only state 2 touches visibility.
        if (data.getStudentStatus() >= 1 && data.getStudentStatus() <= 4) {
            btn_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            btn_state.setBackground(null);
        }
        // Status 0 and any code outside -1 to 4 fall to the default case and leave both views as
        // they were.
        switch (data.getStudentStatus()) {
            case -1:
                tv_state.setText("未提交");
                tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                btn_state.setText("-");
                btn_state.setTextColor(mContext.getColor(R.color.gray_333333));
                btn_state.setBackgroundResource(R.drawable.sh_white_10);
                break;
            case 1:
                tv_state.setText("待检查");
                tv_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                btn_state.setText("去检查");
                break;
            case 2:
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已检查");
                tv_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
                // Resource types 1 and 2 lead to a view action, and any other type is offered for
                // commenting. For example, resource type 3 shows go comment.
                if (data.getResourceType() == 1 || data.getResourceType() == 2) {
                    btn_state.setText("去查看");
                } else {
                    btn_state.setText("去点评");
                }

                break;
            case 3:
                tv_state.setText("待重做");
                tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                btn_state.setText("去查看");
                break;
            // Status 4 is the only one with a blue label, and its button offers to open the
            // comment.
            case 4:
                tv_state.setText("已点评");
                tv_state.setTextColor(mContext.getColor(R.color.blue_0c86ff));
                btn_state.setText("查看点评");
                break;
            default:
                break;

        }
        // The button's click is registered for every status, including -1, where the button shows
        // only a dash.
        helper.addOnClickListener(R.id.btn_state);
    }
}
