/*
 * Binds one question per row of a numbered answer-review grid. Each row shows its one-based
 * position, a background chosen by the question's check flag, and a correct or error icon from
 * comparing the stored answer with the user's answer. The list and layout come in through the
 * constructor, and BaseQuickAdapter calls convert for each row it shows.
 */
package com.rentalio.ywyd.module.dengji.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.bean.AnswerDetailsBean;

import java.util.List;

public class AnswerDetailsNumberAdapter extends BaseQuickAdapter<AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean, BaseViewHolder> {
    private RequestManager glide;

    public AnswerDetailsNumberAdapter(Context context, int layoutResId, @Nullable List<AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerDetailsBean.DataBean.PaperEvaluationQuestionBean dataDTO) {
        LinearLayout item = holder.getView(R.id.ll_item);
        ImageView state = holder.getView(R.id.iv_state);

        // The number follows the row position, not any field of the question: position 0 shows "1"
        // and position 4 shows "5".
        holder.setText(R.id.tv_num, String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
        if (dataDTO.isCheck()) {
            item.setBackgroundResource(R.drawable.sh_all_line_tran_yellow_50);
        } else {
            item.setBackgroundResource(R.drawable.sh_all_line_tran_purple_50);
        }

        // getAnswer must be non-null for this call. A null user answer compares unequal, so that
        // row gets the error icon.
        if (dataDTO.getAnswer().equals(dataDTO.getUserAnswer())) {
            state.setImageResource(R.drawable.ic_state_correct);
        } else {
            state.setImageResource(R.drawable.ic_state_error);
        }

    }

}
