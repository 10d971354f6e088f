/*
 * Draws one numbered cell per question, coloured by whether the user's answer matches the correct
 * answer. Purple is used for a match and orange for a mismatch.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.LevelEvaluationResultListBean;

import java.util.List;

public class StudentStudyLevelEvaluationDetailsAdapter extends BaseQuickAdapter<LevelEvaluationResultListBean.DataBean.PaperEvaluationQuestionBean, BaseViewHolder> {

    public StudentStudyLevelEvaluationDetailsAdapter(int layoutId, List<LevelEvaluationResultListBean.DataBean.PaperEvaluationQuestionBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelEvaluationResultListBean.DataBean.PaperEvaluationQuestionBean item) {

        // The correct answer is the receiver of equals, so a null answer throws. A null user
        // answer simply counts as a mismatch.
        if (item.getAnswer().equals(item.getUserAnswer())){
            helper.setBackgroundRes(R.id.ll_bg,R.drawable.sh_all_purple_50_5);
            helper.setBackgroundRes(R.id.tv_item,R.drawable.sh_all_purple_50_4);
        }else {
            helper.setBackgroundRes(R.id.ll_bg,R.drawable.sh_all_orange_50_2);
            helper.setBackgroundRes(R.id.tv_item,R.drawable.sh_all_orange_50);
        }
        // Cells are numbered from one by position, so the first question shows "1".
        helper.setText(R.id.tv_item,String.valueOf(helper.getAbsoluteAdapterPosition()+1));
    }
}
