/*
 * Binds each class into a selectable row. The cover loads through Glide with a class fallback
 * image, the name and student count are set, and either the teacher name or a not-set placeholder
 * is shown. A check icon mirrors the item's check flag, and the joined-class marker is hidden on
 * every row.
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
import com.rentalio.ywyd.module.banji.bean.ClassListBean;

import java.util.List;

public class ClassSelectAdapter extends BaseQuickAdapter<ClassListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassSelectAdapter(Context mContext, int layoutResId, List<ClassListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.DataBeanX.DataBean data) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        GlideShowUtils.GlidePicture(glide, data.getCoverUrl(), iv_pic, R.drawable.ic_class_pic, false);
        helper.setText(R.id.tv_class, data.getName());
        // The count is turned into a string first, because an int passed straight to setText would
        // be read as a string resource id.
        helper.setText(R.id.tv_num, String.valueOf(data.getTotalStudent()));
        // Empty and null names both show the placeholder. The empty check is null-tolerant because
        // equals is called on the literal.
        if ("".equals(data.getTeacherName()) || data.getTeacherName() == null) {
            helper.setText(R.id.tv_teacher, "暂未设置");
        } else {
            helper.setText(R.id.tv_teacher, data.getTeacherName());
        }
        helper.getView(R.id.iv_is_in).setVisibility(View.GONE);
        ImageView iv_select = helper.getView(R.id.iv_select);
        if (data.isCheck()) {
            iv_select.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_checked));
        } else {
            iv_select.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_unchecked));
        }
    }
}
