/*
 * Binds the selectable top-tab entries of the task screen. The checked tab is drawn with a purple
 * background and dark text; the others are transparent with white text.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyTaskTopBean;

import java.util.List;

public class StudentStudyTaskTopAdapter extends BaseQuickAdapter<StudentStudyTaskTopBean, BaseViewHolder> {

    public StudentStudyTaskTopAdapter(int layoutId, List<StudentStudyTaskTopBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyTaskTopBean item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);

        // Both background and text colour are written on each path, because recycled rows would
        // otherwise keep the styling of the tab they showed before.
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
