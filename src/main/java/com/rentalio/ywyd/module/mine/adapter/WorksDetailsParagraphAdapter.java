/*
 * Shows each paragraph's English text and highlights the row at currentPosition in a larger purple
 * font, drawing every other row smaller and in gray.
 */
package com.rentalio.ywyd.module.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.mine.bean.WorksDetailsContentBean;

import java.util.List;

public class WorksDetailsParagraphAdapter extends BaseQuickAdapter<WorksDetailsContentBean.ContentBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index.
     */
    private int currentPosition;

    /**
     * Only stores the index and does not redraw anything. The caller must notify the adapter, for
     * example with notifyDataSetChanged, before the highlight moves.
     */
    public void currentPosition(int position) {
        this.currentPosition = position;
    }

    public WorksDetailsParagraphAdapter(Context context, int layoutResId, List<WorksDetailsContentBean.ContentBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorksDetailsContentBean.ContentBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getEnglish());

        if (currentPosition == helper.getAbsoluteAdapterPosition()) {
            textView.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            textView.setTextSize(14);
        } else {
            textView.setTextColor(mContext.getColor(R.color.gray_333333));
            textView.setTextSize(12);
        }
    }
}
