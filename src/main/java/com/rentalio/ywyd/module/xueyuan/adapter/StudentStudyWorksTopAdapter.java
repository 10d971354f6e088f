/*
 * Renders the selectable tabs above the works list, showing each bean's name. The bean's check
 * flag alone picks the style: a purple background with dark text when checked, or a transparent
 * background with white text otherwise. To move the selection, the caller changes the flags and
 * refreshes the adapter.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyWorksTopBean;

import java.util.List;

public class StudentStudyWorksTopAdapter extends BaseQuickAdapter<StudentStudyWorksTopBean, BaseViewHolder> {

    public StudentStudyWorksTopAdapter(int layoutResId, List<StudentStudyWorksTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyWorksTopBean item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's look.
        if (item.isCheck()) {
            tv_item_name.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_purple_10));
            tv_item_name.setTextColor(ContextCompat.getColor(mContext,R.color.gray_333333));
        } else {
            tv_item_name.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sh_all_tran_10));
            tv_item_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        tv_item_name.setText(item.getName());

    }
}
