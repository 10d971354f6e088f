/*
 * Inflates the given layout once per string item and binds nothing, so every row shows the layout
 * as it is defined.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudentStudySituationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StudentStudySituationAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
