/*
 * Lists the text options of the question being answered. Each row shows the option label followed
 * by a period and the option content. The row's background reflects whether that option's check
 * flag is set.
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

public class AnswerOptionAdapter extends BaseQuickAdapter<AnswerOptionBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public AnswerOptionAdapter(Context context, int layoutResId, @Nullable List<AnswerOptionBean.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerOptionBean.DataBean dataDTO) {
        LinearLayout item = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_option, dataDTO.getOption() + ".");
        holder.setText(R.id.tv_content, dataDTO.getContent());
        // The content view is made visible explicitly on each bind, so the text shows even if the
        // reused view was hidden.
        holder.setVisible(R.id.tv_content, true);

        // The check flag is the only input to the background, and either branch replaces it.
        // Toggling the flag in the data and rebinding the row is therefore enough to move the
        // highlight.
        if (dataDTO.isCheck()) {
            item.setBackgroundResource(R.drawable.sh_all_line_purple_4);
        } else {
            item.setBackgroundResource(R.drawable.sh_all_purple_4);
        }

    }

}
