/*
 * Binds one employee per row: avatar, a 1-based sequence number, nickname, phone, a job label
 * derived from type, and a status label with its colour. The ll_setting child view is registered
 * for clicks, so the screen that owns this adapter handles the settings tap through its
 * child-click listener.
 */
package com.rentalio.ywyd.module.yuangong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.yuangong.bean.EmployeeListBean;

import java.util.List;

/**
 * 员工管理列表适配器
 *
 *
 * */

public class EmployeeManagementAdapter extends BaseQuickAdapter<EmployeeListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Used only to resolve colour resources for the status text.
     */
    private Context mContext;

    private RequestManager glide;

    public EmployeeManagementAdapter(Context mContext, int layoutResId, List<EmployeeListBean.DataBeanX.DataBean> data,RequestManager glide) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.glide = glide;
    }



    @Override
    protected void convert(BaseViewHolder helper, EmployeeListBean.DataBeanX.DataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideShowUtils.GlidePicture(glide,item.getAvatarUrl(),ivHead);
        // Number taken from the row's adapter position plus one, so the first row shows "1".
        helper.setText(R.id.tv_ranking,""+(helper.getAbsoluteAdapterPosition()+1));
        helper.setText(R.id.tv_name,item.getNickName());//昵称
        helper.setText(R.id.tv_phone, item.getMobile());//电话号码
        // A type of 1 is labelled 老师. Any other value, not only one specific code, is labelled
        // 学管师.
        if(item.getType()==1){
            helper.setText(R.id.tv_job,"老师");
        }else{
            helper.setText(R.id.tv_job,"学管师");
        }


        // Both branches set the text colour as well as the text, because rows are recycled.
        // Otherwise a reused row would keep the previous employee's colour.
        if(item.getStatus()==1){
            helper. setText(R.id.tv_status,"开启");
            helper. setTextColor(R.id.tv_status,mContext.getColor(R.color.gray_333333));
        }else{
            helper. setText(R.id.tv_status,"停用");
            helper. setTextColor(R.id.tv_status,mContext.getColor(R.color.yellow_ff750c));
        }


        helper.addOnClickListener(R.id.ll_setting);


    }

}
