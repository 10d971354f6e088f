/*
 * Binds each task into a row with a cover, title and remark. Its settings and publish areas are
 * registered for child clicks, which the host tells apart by view id.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.module.renwu.bean.TaskListBean;

import java.util.List;

public class PublishTasksListAdapter extends BaseQuickAdapter<TaskListBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public PublishTasksListAdapter(Context mContext, int layoutResId, List<TaskListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBeanX.DataBean data) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // An empty cover URL loads the default picture directly instead of requesting a URL and
        // falling back to that picture.
        if (TextUtil.isEmpty(data.getCoverUrl())) {
            GlideShowUtils.GlidePicture(glide, R.drawable.ic_task_pic, iv_cover);
        } else {
            GlideShowUtils.GlidePicture(glide, data.getCoverUrl(), iv_cover, R.drawable.ic_task_pic, true);
        }
        helper.setText(R.id.tv_title, data.getName());
        // An exactly empty remark is shown as the word none, and any other value is shown as it
        // is.
        if ("".equals(data.getRemarks())) {
            helper.setText(R.id.tv_remark, "无");
        } else {
            helper.setText(R.id.tv_remark, data.getRemarks());
        }
        helper.addOnClickListener(R.id.ll_setting);
        helper.addOnClickListener(R.id.ll_publish);
    }
}
