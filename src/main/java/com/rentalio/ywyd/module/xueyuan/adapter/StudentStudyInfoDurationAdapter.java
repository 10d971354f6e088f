/*
 * Inflates the given layout once per string item but binds no data, so each row shows the layout
 * exactly as it is defined.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 学习时长
 */
public class StudentStudyInfoDurationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StudentStudyInfoDurationAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
