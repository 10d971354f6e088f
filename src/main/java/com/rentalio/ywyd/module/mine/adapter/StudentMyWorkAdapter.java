/*
 * Binds each student work entry to a list row: the chapter resource's cover image and name, a
 * shortened creation time, and a delete icon that is visible only while the entry is checked. The
 * delete icon is registered as a child click, so the owning screen handles deletion through the
 * adapter's child-click listener rather than a row click.
 */
package com.rentalio.ywyd.module.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.mine.bean.StudentWorksListBean;

import java.util.List;

public class StudentMyWorkAdapter extends BaseQuickAdapter<StudentWorksListBean.DataBeanX.DataBean, BaseViewHolder> {

    private RequestManager glide;

    public StudentMyWorkAdapter(Context context, int layoutResId, List<StudentWorksListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentWorksListBean.DataBeanX.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideShowUtils.GlidePicture(glide, item.getChapterResource().getCoverUrl(), imageView, R.drawable.ic_task_pic, false);
        helper.setText(R.id.tv_title, item.getChapterResource().getName());
        // Keeps characters 5 to 15 of the creation time, so a "yyyy-MM-dd HH:mm:ss" string becomes
        // "MM-dd HH:mm". A string shorter than 16 characters throws.
        helper.setText(R.id.tv_time, item.getCreateTime().substring(5, 16));

        if (item.isCheck()) {
            helper.setVisible(R.id.iv_delete, true);
        } else {
            helper.setVisible(R.id.iv_delete, false);
        }

        helper.addOnClickListener(R.id.iv_delete);
    }
}
