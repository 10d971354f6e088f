package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.TagTeacherListBean;

import java.util.List;

/**
 * Fills selectable teacher rows from TagTeacherListBean entries. The layout is the same as in
 * ChooseTeacherAdapter: a Glide-loaded avatar, the nickname, the mobile number and a state icon.
 * Only the data bean differs. Selection lives in each item's check flag, and this adapter reads it
 * but never changes it.
 */
public class ClassChooseTeacherAdapter extends BaseQuickAdapter<TagTeacherListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassChooseTeacherAdapter(Context mContext, int layoutId, List<TagTeacherListBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagTeacherListBean.DataBeanX.DataBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivState = helper.getView(R.id.iv_state);

        GlideShowUtils.GlidePicture(glide, item.getAvatarUrl(), ivPic);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_phone, item.getMobile());

        // Setting the drawable in both cases matters because rows are reused. A row that had shown
        // a checked teacher must be reset when it is bound to an unchecked one.
        if (item.isCheck()) {
            ivState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_checked));
        } else {
            ivState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_unchecked));
        }
    }
}
