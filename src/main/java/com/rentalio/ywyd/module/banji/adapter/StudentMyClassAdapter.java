/*
 * Lists the classes a student belongs to, showing the cover, class name, teacher and member count
 * from StudentMyClassBean. The cover is loaded with the same ic_class_pic drawable and false flag
 * as the class management list.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.StudentMyClassBean;

import java.util.List;

public class StudentMyClassAdapter extends BaseQuickAdapter<StudentMyClassBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public StudentMyClassAdapter(Context mContext, int layoutId, List<StudentMyClassBean.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentMyClassBean.DataBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideShowUtils.GlidePicture(glide, item.getClass_cover(), ivPic, R.drawable.ic_class_pic, false);

        helper.setText(R.id.tv_class, item.getClass_name());

        helper.setText(R.id.tv_teacher, item.getTeacher());

        // getNum is converted with String.valueOf so that setText receives text. Passing a bare
        // int would select the resource-id overload instead.
        helper.setText(R.id.tv_total, String.valueOf(item.getNum()));
    }
}
