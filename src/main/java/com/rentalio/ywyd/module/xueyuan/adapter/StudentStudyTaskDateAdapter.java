/*
 * Binds week-day entries with a month/day date and a weekday label. The checked day is drawn with
 * a purple background and dark text, and the others with a transparent background and white text.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.WeekDateBean;

import java.util.List;

public class StudentStudyTaskDateAdapter extends BaseQuickAdapter<WeekDateBean, BaseViewHolder> {

    public StudentStudyTaskDateAdapter(int layoutId, List<WeekDateBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDateBean item) {
        // Month and day are joined with a slash, so month 5 and day 3 show as "5/3".
        helper.setText(R.id.tv_date, item.getMonth() + "/" + item.getDay());
        helper.setText(R.id.tv_week, item.getWeek());
        // The background and both text colours are reset on each path, so a recycled cell does not
        // keep the selected look of another day.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.sh_all_purple_50_3);
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.gray_333333));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.gray_333333));
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.sh_all_tran_10);
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
