/*
 * Lists the text options of an answered question for review, outlining the correct option and any
 * wrongly chosen one. Both the answer and the user-answer strings are parsed as zero-based option
 * positions and compared with each row's adapter position. Every option row carries the same two
 * answer strings, so all rows agree on which positions to mark.
 */
package com.rentalio.ywyd.module.dengji.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.dengji.bean.AnswerOptionBean;

import java.util.List;

public class AnswerDetailsOptionAdapter extends BaseQuickAdapter<AnswerOptionBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public AnswerDetailsOptionAdapter(Context context, int layoutResId, @Nullable List<AnswerOptionBean.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerOptionBean.DataBean dataDTO) {
        LinearLayout item = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_option, dataDTO.getOption() + ".");
        holder.setText(R.id.tv_content, dataDTO.getContent());
        holder.setVisible(R.id.tv_content, true);
        // Clearing the background first stops a recycled row from keeping an outline left over
        // from the option it showed before.
        item.setBackgroundResource(0);

        // When the two answers match, only the chosen row gets the purple outline. For example,
        // with both set to "1", row 1 is outlined and the others stay blank.
        if (dataDTO.getAnswer().equals(dataDTO.getUserAnswer())) {
            if (holder.getAbsoluteAdapterPosition() == Integer.parseInt(dataDTO.getUserAnswer())) {
                item.setBackgroundResource(R.drawable.sh_all_line_purple_4);
            }
        } else {
            // With answer "2" and user answer "0", row 2 gets purple, row 0 gets yellow, and the
            // rest get none. Both strings must parse as decimal integers.
            if (holder.getAbsoluteAdapterPosition() == Integer.parseInt(dataDTO.getAnswer())) {
                item.setBackgroundResource(R.drawable.sh_all_line_purple_4);
            } else if (holder.getAbsoluteAdapterPosition() == Integer.parseInt(dataDTO.getUserAnswer())) {
                item.setBackgroundResource(R.drawable.sh_all_line_yellow_4);
            }
        }

    }

}
