/*
 * Lists the English text of each paragraph and highlights one row. The row whose adapter position
 * equals currentPosition is drawn purple at 14sp, and every other row is drawn gray at 12sp.
 */
package com.rentalio.ywyd.module.tuozhan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.tuozhan.bean.GetChapterResourcesBean;

import java.util.List;

/**
 * 段落列表adapter
 */
public class ParagraphAdapter extends BaseQuickAdapter<GetChapterResourcesBean.DataBean.ContentBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any index is set.
     */
    private int currentPosition;//当前选择的
    private Context mContext;

    public ParagraphAdapter(Context context, int layoutResId, List<GetChapterResourcesBean.DataBean.ContentBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Only stores the index. Visible rows keep their old style until they are bound again, for
     * example after the caller notifies the adapter.
     */
    public void currentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChapterResourcesBean.DataBean.ContentBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getEnglish());
        if (currentPosition == helper.getAbsoluteAdapterPosition()) {
            tvContent.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            tvContent.setTextSize(14);
        } else {
            tvContent.setTextColor(mContext.getColor(R.color.gray_333333));
            tvContent.setTextSize(12);
        }
    }
}
