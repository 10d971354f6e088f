/*
 * Fills the question-number grid used while answering. Each row shows its one-based position and
 * one of two rounded backgrounds, chosen by the item's check flag.
 */
package com.rentalio.ywyd.module.dengji.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.bean.AnswerListBean;

import java.util.List;

public class AnswerNumberAdapter extends BaseQuickAdapter<AnswerListBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public AnswerNumberAdapter(Context context, int layoutResId, @Nullable List<AnswerListBean.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerListBean.DataBean dataDTO) {
        LinearLayout item = holder.getView(R.id.ll_item);

        // Adding one turns the zero-based adapter position into the number shown, so position 9
        // reads "10".
        holder.setText(R.id.tv_num, String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if (dataDTO.isCheck()) {
            item.setBackgroundResource(R.drawable.sh_all_line_tran_yellow_50);
        } else {
            item.setBackgroundResource(R.drawable.sh_all_line_tran_purple_50);
        }

    }

}
