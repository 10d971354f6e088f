/*
 * Renders day cells labelled with each PreviewCalendarBean's value and highlights the checked
 * ones. The adapter only reads the check flag and has no click handling, so changing the highlight
 * requires updating the beans and rebinding.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.bean.PreviewCalendarBean;

import java.util.List;

public class TaskPreviewCalendarAdapter extends BaseQuickAdapter<PreviewCalendarBean, BaseViewHolder> {

    public TaskPreviewCalendarAdapter(int layoutResId, @Nullable List<PreviewCalendarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable PreviewCalendarBean item) {
        // A bean value of 3 yields 第3天.
        helper.setText(R.id.tv_item,"第"+item.getValue()+"天");

        TextView textView = helper.getView(R.id.tv_item);
        // Both branches set background, text color and typeface, so a recycled cell never keeps
        // the other state's styling.
        if (item.isCheck()){
            helper.setBackgroundRes(R.id.tv_item,R.drawable.sh_all_purple_50_3);
            helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.gray_333333));
            helper.setTypeface(R.id.tv_item, Typeface.DEFAULT_BOLD);
        }else {
            helper.setBackgroundRes(R.id.tv_item,R.drawable.sh_all_tran_10);
            helper.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, R.color.white));
            helper.setTypeface(R.id.tv_item, Typeface.DEFAULT);
        }


    }
}
