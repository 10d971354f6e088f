/*
 * Lists picture options of the question being answered. Each row loads its image through
 * GlideShowUtils with the RequestManager given at construction and shows the option label. The
 * background is switched by the option's check flag.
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

public class AnswerOptionImgAdapter extends BaseQuickAdapter<AnswerOptionBean.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public AnswerOptionImgAdapter(Context context, int layoutResId, @Nullable List<AnswerOptionBean.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerOptionBean.DataBean dataDTO) {
        LinearLayout item = holder.getView(R.id.ll_item);
        ImageView pic = holder.getView(R.id.iv_pic);

        // Making the image view visible on every bind ensures a reused row shows its picture
        // before the load starts.
        pic.setVisibility(View.VISIBLE);
        GlideShowUtils.GlidePicture(glide, dataDTO.getImgPathShow(), pic);

        holder.setText(R.id.tv_option, dataDTO.getOption() + ".");

        // Only the check flag decides the background. Both branches set one, so no recycled
        // highlight remains.
        if (dataDTO.isCheck()) {
            item.setBackgroundResource(R.drawable.sh_all_line_purple_4);
        } else {
            item.setBackgroundResource(R.drawable.sh_all_purple_4);
        }

    }

}
