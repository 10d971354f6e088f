/*
 * Binds the selectable top-tab entries of the level evaluation screen. The checked tab is drawn
 * with a purple background and dark text; the others are transparent with white text.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyLevelEvaluationTopBean;

import java.util.List;

public class StudentStudyLevelEvaluationTopAdapter extends BaseQuickAdapter<StudentStudyLevelEvaluationTopBean, BaseViewHolder> {

    public StudentStudyLevelEvaluationTopAdapter(int layoutId, List<StudentStudyLevelEvaluationTopBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyLevelEvaluationTopBean item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);

        // Background and text colour are both set on each path, so a recycled tab never keeps the
        // selected look of whichever tab it showed before.
        if (item.isCheck()){
            tv_item_name.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_purple_10));
            tv_item_name.setTextColor(ContextCompat.getColor(mContext,R.color.gray_333333));
        }else {
            tv_item_name.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_tran_10));
            tv_item_name.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
        tv_item_name.setText(item.getName());
    }
}
