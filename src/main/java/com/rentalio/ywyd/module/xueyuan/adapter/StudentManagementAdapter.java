/*
 * Renders student rows with a rank, avatar, display name, phone, expiry, status text and an icon
 * flag, and registers clicks on a settings area for the hosting screen. The constructor's Context
 * argument is not stored; colours come from the base adapter's mContext.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.xueyuan.bean.StudentManagementBean;

import java.util.List;

public class StudentManagementAdapter extends BaseQuickAdapter<StudentManagementBean.DataBeanXX.DataBeanX.DataBean, BaseViewHolder> {

    private RequestManager glide;


    public StudentManagementAdapter(Context context, int layoutId, List<StudentManagementBean.DataBeanXX.DataBeanX.DataBean> data, RequestManager mGlide) {
        super(layoutId, data);
        this.glide = mGlide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentManagementBean.DataBeanXX.DataBeanX.DataBean item) {
        // The rank is one-based from the absolute adapter position, so position 0 shows "1" and
        // position 4 shows "5".
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideShowUtils.GlidePicture(glide, item.getAvatarUrl(), iv_head);
        // The remark name is preferred unless it is exactly the empty string. A null remark takes
        // the else branch and is passed straight to setText.
        if ("".equals(item.getRemarksNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_name, item.getRemarksNickname());
        }
        helper.setText(R.id.tv_phone, item.getMobile());
        // Only an empty expiry string is replaced by "-"; any other value, null included, is shown
        // as it is.
        if ("".equals(item.getExpirationTime())){
            helper.setText(R.id.tv_vip_time, "-");
        }else {
            helper.setText(R.id.tv_vip_time, item.getExpirationTime());
        }
        helper.setText(R.id.tv_state, item.getStatusVal());
        // The status is matched literally against two fixed labels, each with its own colour. Any
        // other value, null included, falls through to the dark gray default.
        if ("待开通".equals(item.getStatusVal())) {
            helper.setTextColor(R.id.tv_state, mContext.getColor(R.color.yellow_ff750c));
        } else if ("已过期".equals(item.getStatusVal())) {
            helper.setTextColor(R.id.tv_state, mContext.getColor(R.color.gray_999999));
        } else {
            helper.setTextColor(R.id.tv_state, mContext.getColor(R.color.gray_333333));
        }
        // Visibility is set in both branches so that a recycled row does not keep the icon from an
        // earlier item.
        if (item.isIsExpiration()) {
            helper.setVisible(R.id.iv_vip_state, true);
        } else {
            helper.setVisible(R.id.iv_vip_state, false);
        }
        // Taps on ll_setting2 are routed to the child-click listener that the caller registers on
        // this adapter.
        helper.addOnClickListener(R.id.ll_setting2);
    }
}
