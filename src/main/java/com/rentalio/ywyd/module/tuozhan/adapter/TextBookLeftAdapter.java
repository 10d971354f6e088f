/*
 * Renders a selectable list of names. The item whose check flag is set gets a purple rounded
 * background and bold text, and the others get a white background and normal weight.
 */
package com.rentalio.ywyd.module.tuozhan.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.main.bean.IndexBean;

import java.util.List;

public class TextBookLeftAdapter extends BaseQuickAdapter<IndexBean.DataBean, BaseViewHolder> {

    public TextBookLeftAdapter(int layoutResId, List<IndexBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_item_name);
        // Clears the left, top, right and bottom drawables on every bind, so recycled rows show no
        // drawables.
        tvName.setCompoundDrawables(null, null, null, null);
        if (item.isCheck()) {
            tvName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sh_all_purple_8));
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sh_all_white_8));
            tvName.setTypeface(Typeface.DEFAULT);
        }
        tvName.setText(item.getName());

    }

}
