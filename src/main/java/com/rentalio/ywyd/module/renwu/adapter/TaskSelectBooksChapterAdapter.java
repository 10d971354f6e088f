/*
 * Binds chapter entries as text items whose background and font weight reflect the check flag in
 * each ChapterListBean.DataBean. The adapter only reads the flag and registers no click handling.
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
import com.rentalio.ywyd.module.renwu.bean.ChapterListBean;

import java.util.List;

public class TaskSelectBooksChapterAdapter extends BaseQuickAdapter<ChapterListBean.DataBean,BaseViewHolder> {

    public TaskSelectBooksChapterAdapter(int layoutResId, @Nullable List<ChapterListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ChapterListBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_item_name);
        // All four compound drawables are cleared on each bind, so the item shows no icon
        // regardless of what the layout or an earlier bind set.
        textView.setCompoundDrawables(null, null, null, null);
        // Each branch sets both background and typeface, so a recycled view cannot carry over the
        // other state.
        if (item.isCheck()) {
            //当前选择
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_purple_8));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_white_8));
            textView.setTypeface(Typeface.DEFAULT);
        }

        textView.setText(item.getName());

    }
}
