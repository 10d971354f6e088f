/*
 * Binds each evaluation record of a student into a row showing the paper name, type label, book
 * name, score, count and creation time. The type label is mapped from the paper's numeric type.
 * Taps on the details area and on the redo control are forwarded as child clicks to whoever
 * registers on this adapter.
 */
package com.rentalio.ywyd.module.dengji.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyEvaluationBean;

import java.util.List;

public class StudentEvaluationAdapter extends BaseQuickAdapter<StudentStudyEvaluationBean.DataBeanX.DataBean, BaseViewHolder> {

    public StudentEvaluationAdapter(int layoutResId, @Nullable List<StudentStudyEvaluationBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentStudyEvaluationBean.DataBeanX.DataBean dataDTO) {

        // Without a paper, the name, type and book-name views are not touched in this call.
        if (dataDTO.getPaper() != null) {
            holder.setText(R.id.tv_name, dataDTO.getPaper().getName());

            // Types 1, 2 and 3 each set a fixed Chinese label. Any other value leaves the type
            // view unchanged.
            if (dataDTO.getPaper().getType() == 1) {
                holder.setText(R.id.tv_type, "学前测评");
            } else if (dataDTO.getPaper().getType() == 2) {
                holder.setText(R.id.tv_type, "课后测评");
            } else if (dataDTO.getPaper().getType() == 3) {
                holder.setText(R.id.tv_type, "等级测评");
            }

            // A null book name passes the empty-string test because "".equals(null) is false, and
            // is then caught by the null check. Both null and "" show the fallback text.
            if (!"".equals(dataDTO.getPaper().getBookName()) && dataDTO.getPaper().getBookName() != null) {
                holder.setText(R.id.tv_book_name, dataDTO.getPaper().getBookName());
            } else {
                holder.setText(R.id.tv_book_name, "无");
            }

        }

        // The score and the count from getGong are concatenated with fixed unit suffixes, so a
        // score of 85 becomes "85" followed by the score unit.
        holder.setText(R.id.tv_score, dataDTO.getScore() + "分");
        holder.setText(R.id.tv_num, dataDTO.getGong() + "个");
        // Create time must be at least 16 characters long. This keeps "MM-dd HH:mm", the
        // characters at indexes 5 to 15, as the other lists do.
        holder.setText(R.id.tv_time, dataDTO.getCreateTime().substring(5, 16));

        // Registering these views makes BaseQuickAdapter pass taps on them to its item-child click
        // listener, along with the row position.
        holder.addOnClickListener(R.id.ll_details);
        holder.addOnClickListener(R.id.tv_redo);
    }

}
