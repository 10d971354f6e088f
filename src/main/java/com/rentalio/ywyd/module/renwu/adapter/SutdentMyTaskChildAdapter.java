/*
 * Binds the horizontal strip of study items inside one group row of StudentMyTaskAdapter. Each
 * item gets a position counter, book name, cover, and a state badge whose text, color and
 * background follow the item's student status and the group status given at construction. Items
 * whose opening time is still ahead also show an overlay layout. Taps on tv_details and tv_state
 * are registered here and handled by the parent adapter's item-child listener.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.DateUtils;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.StudentMyTaskListBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SutdentMyTaskChildAdapter extends BaseQuickAdapter<StudentMyTaskListBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Holds the same list object given to the base adapter; its size is the counter's denominator.
     */
    private List<StudentMyTaskListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Shadows the base adapter's mContext with the constructor argument; the color lookups in
     * convert use this one.
     */
    private Context mContext;
    private RequestManager glide;
    /**
     * Group-level status; 3 makes items with student status -1 show as expired.
     */
    private int status;

    public SutdentMyTaskChildAdapter(Context mContext, int layoutResId, @Nullable List<StudentMyTaskListBean.DataBeanX.DataBean> data, RequestManager glide, int status) {
        super(layoutResId, data);
        this.data = data;
        this.glide = glide;
        this.mContext = mContext;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentMyTaskListBean.DataBeanX.DataBean item) {
        // One-based adapter position over the list size, e.g. the third of five items reads 3/5.
        helper.setText(R.id.tv_num, helper.getAbsoluteAdapterPosition() + 1 + "/" + data.size());
        helper.setText(R.id.tv_name, item.getMaterialName());
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        TextView tv_state = helper.getView(R.id.tv_state);
        LinearLayout ll_not_start = helper.getView(R.id.ll_not_start);
        GlideShowUtils.GlidePicture(glide, item.getBooksUrl(), iv_cover);
        // Reset on every bind so a recycled view does not keep the overlay from an earlier
        // unstarted item; only the not-started case shows it again.
        ll_not_start.setVisibility(View.GONE);

        if (item.getStudentStatus() == -1) {
            if (status == 3) {
                tv_state.setText("已过期");
                tv_state.setTextColor(mContext.getColor(R.color.gray_999999));
                tv_state.setBackgroundResource(R.drawable.sh_all_gray_3_1);
                tv_state.setCompoundDrawables(null, null, null, null);
            } else {
                tv_state.setText("去完成");
                tv_state.setTextColor(mContext.getColor(R.color.white));
                tv_state.setBackgroundResource(R.drawable.sh_purple_22);
                try {
                    // A positive day count until opening shows the overlay and the not-started
                    // label, keeping the purple active background set just above.
                    if (DateUtils.getDaysBetweenTimestamps(DateUtils.dateToStamp2(item.getOpeningTime())) > 0) {
                        ll_not_start.setVisibility(View.VISIBLE);
                        tv_state.setText("未开始");
                    } else {
                        tv_state.setText("去完成");
                        ll_not_start.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getStudentStatus() == 1) {
            tv_state.setText("待检查");
            tv_state.setTextColor(mContext.getColor(R.color.red_ff5c55));
            tv_state.setBackgroundResource(R.drawable.sh_all_red_3_3);
            tv_state.setCompoundDrawables(null, null, null, null);
        } else if (item.getStudentStatus() == 2) {
            tv_state.setText("已检查");
            tv_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            tv_state.setBackgroundResource(R.drawable.sh_all_purple_3_2);
            tv_state.setCompoundDrawables(null, null, null, null);
        } else if (item.getStudentStatus() == 3) {
            tv_state.setText("去重做");
            tv_state.setTextColor(mContext.getColor(R.color.white));
            tv_state.setBackgroundResource(R.drawable.sh_purple_22);
        } else if (item.getStudentStatus() == 4) {
            tv_state.setText("已点评");
            tv_state.setTextColor(mContext.getColor(R.color.blue_0c86ff));
            tv_state.setBackgroundResource(R.drawable.sh_all_blue_3);
            tv_state.setCompoundDrawables(null, null, null, null);
        } else {
            tv_state.setText("已完成");
            tv_state.setTextColor(mContext.getColor(R.color.green_7cba59));
            tv_state.setBackgroundResource(R.drawable.sh_all_green_3);
            tv_state.setCompoundDrawables(null, null, null, null);
        }
        helper.addOnClickListener(R.id.tv_details);
        helper.addOnClickListener(R.id.tv_state);
    }
}
