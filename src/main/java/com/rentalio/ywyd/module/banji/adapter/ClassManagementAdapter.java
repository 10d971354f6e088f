/*
 * Displays the class list: a cover image, the class name, the teacher name and the student count
 * for each ClassListBean entry. Values are copied straight from the bean with no fallback text,
 * and this adapter registers no child click listeners.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.ClassListBean;

import java.util.List;

public class ClassManagementAdapter extends BaseQuickAdapter<ClassListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassManagementAdapter(Context mContext, int layoutId, List<ClassListBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.DataBeanX.DataBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Uses the GlideShowUtils overload that also takes the ic_class_pic drawable and a false
        // flag, unlike the avatar loads elsewhere.
        GlideShowUtils.GlidePicture(glide, item.getCoverUrl(), ivPic, R.drawable.ic_class_pic, false);

        helper.setText(R.id.tv_class, item.getName());

        helper.setText(R.id.tv_teacher, item.getTeacherName());

        helper.setText(R.id.tv_total, String.valueOf(item.getTotalStudent()));
    }
}
