/*
 * Binds evaluation records to rows, showing the paper name, a type label, the book name, the score
 * and the creation date. It also registers taps on a details area.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyEvaluationBean;

import java.util.List;

public class StudentStudyAllEvaluationAdapter extends BaseQuickAdapter<StudentStudyEvaluationBean.DataBeanX.DataBean, BaseViewHolder> {

    public StudentStudyAllEvaluationAdapter(int layoutId, List<StudentStudyEvaluationBean.DataBeanX.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyEvaluationBean.DataBeanX.DataBean item) {

        // When the paper is null, the name, type and book views are not touched, so a recycled row
        // keeps its previous values.
        if (item.getPaper() != null) {

            helper.setText(R.id.tv_name, item.getPaper().getName());
            // Only types 1, 2 and 3 have labels. Any other type leaves tv_type as it was.
            if (item.getPaper().getType() == 1) {
                helper.setText(R.id.tv_type, "学前测评");
            } else if (item.getPaper().getType() == 2) {
                helper.setText(R.id.tv_type, "课后测评");
            } else if (item.getPaper().getType() == 3) {
                helper.setText(R.id.tv_type, "等级测评");
            }

            // The empty-string test comes first and uses the literal as receiver, so a null book
            // name is handled without throwing; both cases show the fallback text.
            if ("".equals(item.getPaper().getBookName()) || item.getPaper().getBookName() == null) {
                helper.setText(R.id.tv_book_name, "无");
            } else {
                helper.setText(R.id.tv_book_name, item.getPaper().getBookName());
            }

        }
        helper.setText(R.id.tv_score, item.getScore() + "分");
        // Keeps the first ten characters of the timestamp. A string shorter than ten characters,
        // or null, throws here.
        helper.setText(R.id.tv_time, item.getCreateTime().substring(0, 10));
        helper.addOnClickListener(R.id.ll_details);
    }
}
