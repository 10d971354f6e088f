/*
 * Binds the selectable top-tab entries of the score screen. The checked tab gets a purple
 * background and dark text; the others are transparent with white text.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyScoreTopBean;

import java.util.List;

public class StudentStudyScoreTopAdapter extends BaseQuickAdapter<StudentStudyScoreTopBean, BaseViewHolder> {

    public StudentStudyScoreTopAdapter(int layoutId, List<StudentStudyScoreTopBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyScoreTopBean item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);

        // Each branch sets both properties because rows are recycled; leaving one out would carry
        // stale selected styling over to another tab.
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
