/*
 * Binds each category item to a cell: the name goes into tv_name, and the cover URL is loaded into
 * iv_cover through the activity's shared Glide request manager, with ic_textbook_default as the
 * fallback drawable.
 */
package com.rentalio.ywyd.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.main.bean.IndexBean;

import java.util.List;

public class TuoZhanAdapter extends BaseQuickAdapter<IndexBean.DataBean, BaseViewHolder> {
    /**
     * Held so that cell images load through the owning screen's Glide lifecycle.
     */
    private RequestManager glide;
    public TuoZhanAdapter(int layoutResId, List<IndexBean.DataBean> data,
                          RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(final BaseViewHolder helper, IndexBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView iv_cover = helper.getView(R.id.iv_cover);

        GlideShowUtils.GlidePicture(glide, item.getPicUrl(),
                iv_cover, R.drawable.ic_textbook_default, false);
    }
}
