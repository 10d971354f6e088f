/*
 * Binds each class row of a selection list. It loads the cover through the shared Glide
 * RequestManager, then fills in the class name, the teacher and the student count, using fallbacks
 * where those are missing. It always hides the already-in-class marker and picks the select icon
 * from the row's isCheck flag. Taps on that icon go to the adapter's child-click listener, and the
 * check state lives in the data beans rather than in the views.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.yuangong.bean.SelectClassBean;

import java.util.List;

public class TaskSelectClassAdapter extends BaseQuickAdapter<SelectClassBean.DataBeanX.DataBean, BaseViewHolder> {

    private RequestManager glide;

    public TaskSelectClassAdapter(Context mContext, int layoutResId, List<SelectClassBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }


    @Override
    protected void convert(BaseViewHolder holder, SelectClassBean.DataBeanX.DataBean dataBean) {
        ImageView mClassPic = holder.getView(R.id.iv_pic);
        ImageView mIsIn = holder.getView(R.id.iv_is_in);
        ImageView mSelect = holder.getView(R.id.iv_select);


        //加载图片
        GlideShowUtils.GlidePicture(glide, dataBean.getCoverUrl(), mClassPic, R.drawable.ic_class_pic, false);

        holder.setText(R.id.tv_class, dataBean.getName());

        // "".equals(...) comes first so a null teacher name cannot throw; a null or empty name
        // both fall through to the placeholder text.
        if (!"".equals(dataBean.getTeacherName()) && dataBean.getTeacherName()!=null){

            holder.setText(R.id.tv_teacher, dataBean.getTeacherName());

        }else {

            holder.setText(R.id.tv_teacher, "暂未设置");
        }


        // A zero student count falls back to total_num, e.g. totalStudentsNum 0 and total_num 12
        // shows "12".
        if (dataBean.getTotalStudentsNum() == 0){

            holder.setText(R.id.tv_num, String.valueOf(dataBean.getTotal_num()));

        }else {

            holder.setText(R.id.tv_num, String.valueOf(dataBean.getTotalStudentsNum()));

        }

        // 隐藏已经所在班级标志
        mIsIn.setVisibility(View.GONE);

        if (dataBean.isCheck()){

            // mContext here is the field inherited from BaseQuickAdapter, used to fetch the
            // checked or unchecked drawable.
            mSelect.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_checked));

        }else {

            mSelect.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_unchecked));
        }


        holder.addOnClickListener(R.id.iv_select);

    }
}
