/*
 * Binds top-level classify entries as text items. A checked entry gets the purple background and
 * bold text, and any other gets the white background and normal weight. The flag comes from the
 * bean, so changing the selection means updating beans and rebinding.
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
import com.rentalio.ywyd.module.renwu.bean.ClassifyListBean;

import java.util.List;

public class TaskSelectBooksClassifyAdapter extends BaseQuickAdapter<ClassifyListBean.DataBean,BaseViewHolder> {

    public TaskSelectBooksClassifyAdapter(int layoutResId, @Nullable List<ClassifyListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassifyListBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_item_name);
        // Both properties are set in each branch, so a recycled view reflects only the current
        // bean.
        if (item.isCheck()) {
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_purple_8));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_white_8));
            textView.setTypeface(Typeface.DEFAULT);
        }
        textView.setText(item.getName());



    }
}
