/*
 * Binds each achievement record's time and three counters to their text views in the row.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyInfoAchievementBean;

import java.util.List;

/**
 * @Description: 成就
 */
public class StudentStudyInfoAchievementAdapter extends BaseQuickAdapter<StudentStudyInfoAchievementBean.DataBean, BaseViewHolder> {

    public StudentStudyInfoAchievementAdapter(int layoutId, List<StudentStudyInfoAchievementBean.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyInfoAchievementBean.DataBean item) {
        helper.setText(R.id.tv_time,item.getTime());
        // The counters are wrapped in String.valueOf because passing an int to setText would be
        // read as a string resource id.
        helper.setText(R.id.tv_star,String.valueOf(item.getStar()));
        helper.setText(R.id.tv_flower,String.valueOf(item.getFlower()));
        helper.setText(R.id.tv_gong,String.valueOf(item.getGong()));
    }
}
