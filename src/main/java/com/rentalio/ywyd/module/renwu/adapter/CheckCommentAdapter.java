/*
 * Binds each student's row in a task check list. A row shows a 1-based rank taken from the
 * holder's adapter position, a display name, the class, a done/total count, and three state blocks
 * fed by status1, status3 and status2 in that order. Each block maps its status code to a label
 * text and color and decides whether its action button shows. Clicks on the three blocks and on
 * the details button reach the base adapter's child click listener, which tells them apart by view
 * id.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.bean.QuickCommentsListBean;

import java.util.List;

public class CheckCommentAdapter extends BaseQuickAdapter<QuickCommentsListBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * The color lookups below read through the mContext field that the base adapter holds.
     */
    public CheckCommentAdapter(Context mContext, int layoutResId, List<QuickCommentsListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickCommentsListBean.DataBeanX.DataBean data) {
        // The rank is one more than the adapter position, so the first row reads 1. It is worked
        // out at bind time, so a row's rank changes only when that row is bound again.
        int position = helper.getAbsoluteAdapterPosition();
        helper.setText(R.id.tv_ranking, String.valueOf(position + 1));
        // Only an exactly empty remark name falls back to the nickname. Any other value, null
        // included, is passed to the view as the name.
        if ("".equals(data.getRemarksNickname())) {
            helper.setText(R.id.tv_name, data.getNickname());
        } else {
            helper.setText(R.id.tv_name, data.getRemarksNickname());
        }
        helper.setText(R.id.tv_class_name, data.getClassName());
        // For example, 3 finished out of 5 gives "3/5".
        String str = data.getHasChildTask() + "/" + data.getTotal();

        helper.setText(R.id.tv_completion, str);
        TextView tv_tl_state = helper.getView(R.id.tv_tl_state);
        TextView btn_tl_state = helper.getView(R.id.btn_tl_state);
        // Code -1 hides both the label and the button. Codes 0 to 4 show the label as not
        // submitted (red), awaiting check (yellow), checked (purple), redo pending (red) and
        // commented (red). Code 1 is the only one that shows the button. Any other code changes
        // nothing, so the views stay as the recycled row left them.
        switch (data.getStatus1().getStatus()) {
            case -1:
                tv_tl_state.setVisibility(View.GONE);
                btn_tl_state.setVisibility(View.GONE);
                break;
            case 0:
                tv_tl_state.setVisibility(View.VISIBLE);
                btn_tl_state.setVisibility(View.GONE);
                tv_tl_state.setText("未提交");
                tv_tl_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 1:
                tv_tl_state.setVisibility(View.VISIBLE);
                btn_tl_state.setVisibility(View.VISIBLE);
                tv_tl_state.setText("待检查");
                tv_tl_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                break;
            case 2:
                tv_tl_state.setVisibility(View.VISIBLE);
                btn_tl_state.setVisibility(View.GONE);
                tv_tl_state.setText("已检查");
                tv_tl_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
                break;
            case 3:
                tv_tl_state.setVisibility(View.VISIBLE);
                btn_tl_state.setVisibility(View.GONE);
                tv_tl_state.setText("待重做");
                tv_tl_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 4:
                tv_tl_state.setVisibility(View.VISIBLE);
                btn_tl_state.setVisibility(View.GONE);
                tv_tl_state.setText("已点评");
                tv_tl_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            default:
                break;

        }

        TextView tv_ly_state = helper.getView(R.id.tv_ly_state);
        TextView btn_ly_state = helper.getView(R.id.btn_ly_state);
        // This block uses the same code mapping as the one above, driven by status3. It never sets
        // the button's text.
        switch (data.getStatus3().getStatus()) {
            case -1:
                tv_ly_state.setVisibility(View.GONE);
                btn_ly_state.setVisibility(View.GONE);
                break;
            case 0:
                tv_ly_state.setVisibility(View.VISIBLE);
                btn_ly_state.setVisibility(View.GONE);
                tv_ly_state.setText("未提交");
                tv_ly_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 1:
                tv_ly_state.setVisibility(View.VISIBLE);
                btn_ly_state.setVisibility(View.VISIBLE);
                tv_ly_state.setText("待检查");
                tv_ly_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                break;
            case 2:
                tv_ly_state.setVisibility(View.VISIBLE);
                btn_ly_state.setVisibility(View.GONE);
                tv_ly_state.setText("已检查");
                tv_ly_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
                break;
            case 3:
                tv_ly_state.setVisibility(View.VISIBLE);
                btn_ly_state.setVisibility(View.GONE);
                tv_ly_state.setText("待重做");
                tv_ly_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 4:
                tv_ly_state.setVisibility(View.VISIBLE);
                btn_ly_state.setVisibility(View.GONE);
                tv_ly_state.setText("已点评");
                tv_ly_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            default:
                break;

        }

        TextView tv_yd_state = helper.getView(R.id.tv_yd_state);
        TextView btn_yd_state = helper.getView(R.id.btn_yd_state);
        // Unlike the other two blocks, this one also labels its button. Status 1 shows it as go
        // check, 2 as go comment and 3 as go view, while 4 hides it after marking the row
        // commented and -1 hides both views.
        switch (data.getStatus2().getStatus()) {
            case -1:
                tv_yd_state.setVisibility(View.GONE);
                btn_yd_state.setVisibility(View.GONE);
                break;
            case 0:
                tv_yd_state.setVisibility(View.VISIBLE);
                btn_yd_state.setVisibility(View.GONE);
                tv_yd_state.setText("未提交");
                tv_yd_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            case 1:
                tv_yd_state.setVisibility(View.VISIBLE);
                btn_yd_state.setVisibility(View.VISIBLE);
                tv_yd_state.setText("待检查");
                btn_yd_state.setText("去检查");
                tv_yd_state.setTextColor(mContext.getColor(R.color.yellow_ff750c));
                break;
            case 2:
                tv_yd_state.setVisibility(View.VISIBLE);
                btn_yd_state.setVisibility(View.VISIBLE);
                tv_yd_state.setText("已检查");
                btn_yd_state.setText("去点评");
                tv_yd_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
                break;
            case 3:
                tv_yd_state.setVisibility(View.VISIBLE);
                btn_yd_state.setVisibility(View.VISIBLE);
                tv_yd_state.setText("待重做");
                tv_yd_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                btn_yd_state.setText("去查看");
                break;
            case 4:
                tv_yd_state.setVisibility(View.VISIBLE);
                btn_yd_state.setVisibility(View.GONE);
                tv_yd_state.setText("已点评");
                tv_yd_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
                break;
            default:
                break;

        }
        // These ids are registered on every bind, and the listener tells the clicks apart by view
        // id.
        helper.addOnClickListener(R.id.ll_tl_state);
        helper.addOnClickListener(R.id.ll_ly_state);
        helper.addOnClickListener(R.id.ll_yd_state);
        helper.addOnClickListener(R.id.btn_details);
    }
}
