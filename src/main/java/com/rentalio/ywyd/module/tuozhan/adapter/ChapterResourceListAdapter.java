/*
 * Binds one chapter resource per row: a cover image loaded through the given Glide RequestManager,
 * the resource name, and a type label chosen from the item's numeric type. The count label in each
 * row is hidden on every bind.
 */
package com.rentalio.ywyd.module.tuozhan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.renwu.bean.ChapterResourceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节资源列表适配器
 */
public class ChapterResourceListAdapter extends BaseQuickAdapter<ChapterResourceListBean.DataBeanX.DataBean, BaseViewHolder> {

    private Context mContext;
    private List<ChapterResourceListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private RequestManager glide;

    public ChapterResourceListAdapter(Context context, int layoutResId, List<ChapterResourceListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.mContext = context;
        this.glide = glide;
        // Keeps the same list instance that was handed to the base adapter.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChapterResourceListBean.DataBeanX.DataBean item) {

        ImageView ivPic = helper.getView(R.id.iv_cover);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvNum = helper.getView(R.id.tv_num);

        // Hidden on every bind because RecyclerView rows are recycled and may carry an earlier
        // state.
        tvNum.setVisibility(View.GONE);

        // 设置图片
        GlideShowUtils.GlidePicture(glide, item.getCoverUrl(), ivPic, R.drawable.ic_today_task_default, false);
        // 名称
        helper.setText(R.id.tv_book_name, item.getName());
        // 类型
        int type = item.getType();
        // Type 1 shows 音频 and type 2 shows 视频. Every other value, including 0 or an unknown code,
        // falls through to 可跟读.
        if (type == 1) {
            tvType.setText("音频");
        } else if (type == 2) {
            tvType.setText("视频");
        } else {
            tvType.setText("可跟读");
        }
    }

}
