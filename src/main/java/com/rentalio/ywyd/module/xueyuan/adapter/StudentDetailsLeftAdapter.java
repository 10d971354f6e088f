/*
 * Binds selectable name entries to list rows and draws the checked entry with a highlighted
 * background and bold text.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.xueyuan.bean.StudentDetailsLeftBean;

import java.util.List;

public class StudentDetailsLeftAdapter extends BaseQuickAdapter<StudentDetailsLeftBean, BaseViewHolder> {

    public StudentDetailsLeftAdapter(int layoutId, List<StudentDetailsLeftBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDetailsLeftBean item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        // Both branches reset the background and the typeface because rows are recycled. Without
        // the else branch, a reused row would keep the bold, highlighted look of a previously
        // checked item.
        if (item.isCheck()) {
            tv_item_name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sh_all_purple_8));
            tv_item_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv_item_name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sh_all_white_8));
            tv_item_name.setTypeface(Typeface.DEFAULT);
        }
        tv_item_name.setText(item.getName());
    }
}
