/*
 * Binds each book item into a list row. The cover loads through Glide with a default drawable, the
 * name is set, a media tag is picked from the book type, and an assessable label appears only when
 * the item carries a paper. Every bind rewrites each of these views, so a recycled row takes no
 * state from the item it showed before.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.GetBookListBean;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<GetBookListBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context mContext;

    private RequestManager glide;

    private int type;

    public BookListAdapter(Context mContext, int layoutResId, List<GetBookListBean.DataBeanX.DataBean> data, RequestManager glide, int type) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.glide = glide;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBookListBean.DataBeanX.DataBean data) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        TextView tv_type = helper.getView(R.id.tv_type);

        GlideShowUtils.GlidePicture(glide, data.getCoverUrl(), iv_cover, R.drawable.ic_today_task_default, false);
        helper.setText(R.id.tv_book_name, data.getName());

        // recycled rows may have been hidden by an earlier item
        tv_type.setVisibility(View.VISIBLE);
        // Types 1 and 2 are tagged audio and video, and types 3 and 4 share the read-along tag.
        // Any other type hides the tag.
        switch (data.getBookType()) {
            case 1:
                tv_type.setText("音频");
                break;
            case 2:
                tv_type.setText("视频");
                break;
            case 3:
            case 4:
                tv_type.setText("可跟读");
                break;
            default:
                tv_type.setVisibility(View.GONE);
                break;
        }


        // setVisible(false) makes the label invisible while it still takes up space. Its click id
        // is registered only on rows that show it.
        if (data.getPaper() == null) {
            helper.setVisible(R.id.tv_assessable, false);
        } else {
            helper.setVisible(R.id.tv_assessable, true);
            helper.addOnClickListener(R.id.tv_assessable);
        }

    }
}
