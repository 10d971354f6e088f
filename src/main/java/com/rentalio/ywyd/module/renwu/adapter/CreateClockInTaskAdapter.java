/*
 * Binds the resources chosen for a clock-in task as covers, each with a name and a close button
 * whose click is reported by view id. An item with id -1 is an add tile: it shows a fixed add icon
 * and no close button.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.view.CornerAllImageView;
import com.rentalio.ywyd.db.TaskBeanDb;

import java.util.List;

public class CreateClockInTaskAdapter extends BaseQuickAdapter<TaskBeanDb, BaseViewHolder> {
    private RequestManager glide;

    public CreateClockInTaskAdapter(int layoutResId, List<TaskBeanDb> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBeanDb data) {
        CornerAllImageView iv_cover = helper.getView(R.id.iv_cover);
        helper.setText(R.id.tv_resource_name, TextUtil.isEmptyConvert(data.getResourceName()));

        // id -1 marks the "add" placeholder item
        if (data.getId() == -1) {
            GlideShowUtils.GlidePicture(glide, R.drawable.ic_add_purple_4, iv_cover);
            // setGone with false makes the close button gone. The other branch must make it
            // visible again, because a recycled tile keeps that state.
            helper.setGone(R.id.iv_close, false);
        } else {
            GlideShowUtils.GlidePicture(glide, data.getResCoverUrl(), iv_cover, R.drawable.ic_task_pic, true);
            helper.setVisible(R.id.iv_close, true);

        }
        helper.addOnClickListener(R.id.iv_close);
    }
}
