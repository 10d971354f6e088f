/*
 * Binds one selectable student row: avatar, display name, and a selection icon whose look and
 * enabled state depend on the student's status text. Only "使用中" students can be selected. "待开通"
 * and "已过期" rows get a colored status badge and a grayed, disabled icon. The checked drawable
 * comes only from the item's isCheck flag, so a selection change needs that flag changed and the
 * row rebound.
 */
package com.rentalio.ywyd.module.banji.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;

import java.util.List;

public class ClassSelectStudentAdapter extends BaseQuickAdapter<TagStudentListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Shared Glide request manager used for every avatar in this list.
     */
    private RequestManager glide;

    public ClassSelectStudentAdapter(Context context, int layoutResId, List<TagStudentListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;

    }

    @Override
    protected void convert(BaseViewHolder holder, TagStudentListBean.DataBeanX.DataBean item) {
        ImageView ivPic=holder.getView(R.id.iv_pic);
        ImageView ivSelect=holder.getView(R.id.iv_state);
        GlideShowUtils.GlidePicture(glide,item.getAvatar_url(),ivPic);
        // The remark name wins over the nickname unless it is exactly the empty string.
        if("".equals(item.getRemarks_nickname())){
            holder.setText(R.id.tv_name,item.getNickname());
        }else {
            holder.setText(R.id.tv_name,item.getRemarks_nickname());
        }

        // tv_phone is used here as the status badge, not for a phone number.
        TextView tvStatus=holder.getView(R.id.tv_phone);
        if("使用中".equals(item.getStatus_val())){
            tvStatus.setVisibility(View.GONE);
            // Re-enabled explicitly because a recycled row may have been disabled by an earlier
            // "待开通" or "已过期" binding.
            ivSelect.setEnabled(true);
            if(item.isCheck()) {
                ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_checked));
            }else {
                ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_unchecked));
            }
        }else if("待开通".equals(item.getStatus_val())){
            // Pending students show a gray "暂未开通" badge and a gray icon, and cannot be selected.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("暂未开通");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.sh_all_gray_3_2));
            ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_unchecked_gray));
            ivSelect.setEnabled(false);
        }else if("已过期".equals(item.getStatus_val())){
            // Expired students show a red "会员到期" badge and a gray icon, and cannot be selected.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("会员到期");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_ff5c55));
            tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.sh_all_red_3_5));
            ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_unchecked_gray));
            ivSelect.setEnabled(false);
        }

    }
}
