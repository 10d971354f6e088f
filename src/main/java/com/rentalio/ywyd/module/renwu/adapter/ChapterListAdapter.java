/*
 * Binds each chapter resource into a selectable row. The cover loads through Glide with a fallback
 * drawable, the name and a media tag are set, and a state icon mirrors the item's check flag. The
 * selection is stored in the item, so the icon changes only when that flag is changed and the row
 * is bound again.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.ChapterResourceListBean;

import java.util.List;

public class ChapterListAdapter extends BaseQuickAdapter<ChapterResourceListBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context mContext;

    private RequestManager glide;

    public ChapterListAdapter(Context mContext, int layoutResId, List<ChapterResourceListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterResourceListBean.DataBeanX.DataBean data) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        TextView tv_type = helper.getView(R.id.tv_type);
        ImageView iv_state = helper.getView(R.id.iv_state);
        GlideShowUtils.GlidePicture(glide, data.getCoverUrl(), iv_cover, R.drawable.ic_task_pic, true);
        helper.setText(R.id.tv_book_name, data.getName());
        // Type 1 is tagged audio and type 2 video. Every other value, zero included, gets the
        // read-along tag, so the tag is never hidden here.
        switch (data.getType()) {
            case 1:
                tv_type.setText("音频");
                break;
            case 2:
                tv_type.setText("视频");
                break;
            default:
                tv_type.setText("可跟读");
                break;
        }

        // Both branches set the icon, so a recycled row never keeps the previous item's mark.
        if (data.isCheck()) {
            iv_state.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_checked));
        } else {
            iv_state.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_select_class_unchecked));
        }
    }
}
