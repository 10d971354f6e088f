/*
 * Binds tab-style name entries and marks the checked one with a purple background and dark text.
 * Unchecked entries get a transparent background and white text.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentStudyInfoTopBean;

import java.util.List;

public class StudentStudyInfoTopAdapter extends BaseQuickAdapter<StudentStudyInfoTopBean, BaseViewHolder> {

    public StudentStudyInfoTopAdapter(int layoutId, List<StudentStudyInfoTopBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentStudyInfoTopBean item) {

        TextView tv_item_name = helper.getView(R.id.tv_item_name);

        // Both branches set the background and the text colour because rows are recycled. Without
        // this, a reused row would keep the selected styling of another item.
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
