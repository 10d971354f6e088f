/*
 * Shows picture options of an answered question for review. Each row loads its image through
 * GlideShowUtils with the RequestManager passed to the constructor and prints the option label.
 * The row is then outlined by comparing its adapter position with the answer and user-answer
 * strings, which are parsed as zero-based option indexes.
 */
package com.rentalio.ywyd.module.dengji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.dengji.bean.AnswerOptionBean;

import java.util.List;

public class AnswerDetailsOptionImgAdapter extends BaseQuickAdapter<AnswerOptionBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public AnswerDetailsOptionImgAdapter(Context context, int layoutResId, @Nullable List<AnswerOptionBean.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerOptionBean.DataBean dataDTO) {
        LinearLayout item = holder.getView(R.id.ll_item);
        ImageView pic = holder.getView(R.id.iv_pic);

        // The view is set visible on every bind, so the picture appears whatever visibility the
        // recycled view carried.
        pic.setVisibility(View.VISIBLE);
        GlideShowUtils.GlidePicture(glide, dataDTO.getImgPathShow(), pic);

        holder.setText(R.id.tv_option, dataDTO.getOption() + ".");
        // Resetting to no background before the comparison keeps a reused row from showing a
        // highlight meant for another option.
        item.setBackgroundResource(0);

        if (dataDTO.getAnswer().equals(dataDTO.getUserAnswer())) {
            if (holder.getAbsoluteAdapterPosition() == Integer.parseInt(dataDTO.getUserAnswer())) {
                item.setBackgroundResource(R.drawable.sh_all_line_purple_4);
            }
        } else {
            // If the answers differ, the correct position gets purple and the user's pick gets
            // yellow. With answer "3" and user answer "1", row 3 turns purple and row 1 turns
            // yellow.
            if (holder.getAbsoluteAdapterPosition() == Integer.parseInt(dataDTO.getAnswer())) {
                item.setBackgroundResource(R.drawable.sh_all_line_purple_4);
            } else if (holder.getAbsoluteAdapterPosition() == Integer.parseInt(dataDTO.getUserAnswer())) {
                item.setBackgroundResource(R.drawable.sh_all_line_yellow_4);
            }
        }

    }
}
