/*
 * Binds child classify entries into the tv_state text view and marks checked ones in bold; unlike
 * the parent classify adapter, it changes no background.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.bean.ClassifyListBean;

import java.util.List;

public class TaskSelectBooksClassifyChildAdapter extends BaseQuickAdapter<ClassifyListBean.DataBean.ChildrenBean,BaseViewHolder> {

    public TaskSelectBooksClassifyChildAdapter(int layoutResId, @Nullable List<ClassifyListBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassifyListBean.DataBean.ChildrenBean item) {
        TextView textView = helper.getView(R.id.tv_state);

        // The typeface is reset in the else branch so a recycled view does not stay bold from an
        // earlier checked entry.
        if (item.isCheck()){
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            textView.setTypeface(Typeface.DEFAULT);
        }

        textView.setText(item.getName());




    }
}
