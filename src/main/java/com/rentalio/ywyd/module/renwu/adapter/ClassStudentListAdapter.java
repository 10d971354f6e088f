/*
 * Binds a mixed list of class headers and students. Type 1 rows show the class name in bold, and
 * all other rows show a student name in regular weight. The same three child click ids are
 * registered on every row, and the host tells them apart by view id.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;

import java.util.List;

public class ClassStudentListAdapter extends BaseQuickAdapter<SelectedClassBean.DataBean, BaseViewHolder> {
    public ClassStudentListAdapter(Context mContext, int layoutResId, List<SelectedClassBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedClassBean.DataBean data) {
        if (data.getType() == 1) {
            helper.setText(R.id.tv_name, data.getClassName());
            // Both branches set the typeface, so a recycled header row loses its bold when it is
            // reused for a student.
            helper.setTypeface(R.id.tv_name, Typeface.DEFAULT_BOLD);
        } else {
            helper.setText(R.id.tv_name, data.getStudentName());
            helper.setTypeface(R.id.tv_name, Typeface.DEFAULT);
        }

        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.tvConfirm);
    }
}
