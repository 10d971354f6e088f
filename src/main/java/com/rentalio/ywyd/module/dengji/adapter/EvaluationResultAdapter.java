/*
 * Colours a result grid of evaluation questions, one row per question. Rows whose stored answer
 * equals the user's answer get purple backgrounds, the others get orange ones. Each row is
 * labelled with its one-based position.
 */
package com.rentalio.ywyd.module.dengji.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.bean.EvaluationResultListBean;

import java.util.List;

public class EvaluationResultAdapter extends BaseQuickAdapter<EvaluationResultListBean.DataBean.PaperEvaluationQuestionBean, BaseViewHolder> {

    public EvaluationResultAdapter(int layoutResId, @Nullable List<EvaluationResultListBean.DataBean.PaperEvaluationQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluationResultListBean.DataBean.PaperEvaluationQuestionBean dataDTO) {

        // The answer must be non-null. A null user answer counts as wrong and takes the orange
        // branch. Both views are restyled in each branch so recycled rows keep no old colour.
        if (dataDTO.getAnswer().equals(dataDTO.getUserAnswer())) {

            holder.setBackgroundRes(R.id.ll_bg, R.drawable.sh_all_purple_50_5);
            holder.setBackgroundRes(R.id.tv_item, R.drawable.sh_all_purple_50_4);

        } else {

            holder.setBackgroundRes(R.id.ll_bg, R.drawable.sh_all_orange_50_2);
            holder.setBackgroundRes(R.id.tv_item, R.drawable.sh_all_orange_50);
        }



        // Position 0 shows "1". The label comes from the adapter position, not from the question
        // data.
        holder.setText(R.id.tv_item, String.valueOf(holder.getAbsoluteAdapterPosition() + 1));

    }

}
