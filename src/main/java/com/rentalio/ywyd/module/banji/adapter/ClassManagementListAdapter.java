/*
 * Binds ClassListBean entries to editable class rows with a cover, name, teacher and student
 * count. When no teacher is set, the row shows a placeholder label. The delete icon is registered
 * as a child click target, so the hosting screen handles deletion through the adapter's
 * item-child-click callback.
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

public class ClassManagementListAdapter extends BaseQuickAdapter<ClassListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassManagementListAdapter(Context mContext, int layoutId, List<ClassListBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.DataBeanX.DataBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideShowUtils.GlidePicture(glide, item.getCoverUrl(), ivPic, R.drawable.ic_class_pic, false);

        helper.setText(R.id.tv_class, item.getName());

        // "".equals(...) comes first and cannot throw on null, so both a missing and an empty
        // teacher name fall through to the placeholder text.
        if ("".equals(item.getTeacherName()) || item.getTeacherName() == null) {
            helper.setText(R.id.tv_teacher, "暂未设置");
        } else {
            helper.setText(R.id.tv_teacher, item.getTeacherName());
        }

        helper.setText(R.id.tv_total, String.valueOf(item.getTotalStudent()));

        // addOnClickListener routes taps on iv_delete to the adapter's OnItemChildClickListener
        // rather than to the whole-row click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
