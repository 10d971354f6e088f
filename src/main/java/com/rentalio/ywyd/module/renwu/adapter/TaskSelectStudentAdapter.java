/*
 * Binds each student row in a selection list: the avatar via Glide, the nickname, the mobile
 * number, and a checked or unchecked icon taken from the student's isCheck flag. Unlike the class
 * adapter, it registers no child click listener.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.StudentTeacherListBean;

import java.util.List;

public class TaskSelectStudentAdapter extends BaseQuickAdapter<StudentTeacherListBean.DataBeanX.DataBean, BaseViewHolder> {

    private RequestManager glide;

    public TaskSelectStudentAdapter(Context mContext, int layoutResId, List<StudentTeacherListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentTeacherListBean.DataBeanX.DataBean bean) {

        ImageView mPic = holder.getView(R.id.iv_pic);
        ImageView mState = holder.getView(R.id.iv_state);

        // Every row needs a non-null getStudent(), since all fields read below come from it.
        GlideShowUtils.GlidePicture(glide, bean.getStudent().getAvatarUrl(), mPic);

        holder.setText(R.id.tv_name, bean.getStudent().getNickname());

        holder.setText(R.id.tv_phone, bean.getStudent().getMobile());

        // The icon is set on both branches because a recycled row would otherwise keep the
        // previous row's state.
        if (bean.getStudent().isCheck()) {

            mState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_checked));

        } else {

            mState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_unchecked));
        }

    }
}
