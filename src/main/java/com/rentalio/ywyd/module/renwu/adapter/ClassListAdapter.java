/*
 * Binds each string in the list to the tv_name view of its row; the caller's layout id must
 * contain that view.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;

import java.util.List;

/**
 * 班级名称列表（item_class_list 的 tv_name）
 */
public class ClassListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClassListAdapter(Context mContext, int layoutId, List<String> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
