/*
 * Binds each choice of a popup list as a label, drawing the checked choice in purple bold and the
 * rest in dark regular text.
 */
package com.rentalio.ywyd.module.renwu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.renwu.bean.StateDataBean;

import java.util.List;

public class PopupListAdapter extends BaseQuickAdapter<StateDataBean, BaseViewHolder> {
    private Context mContext;

    public PopupListAdapter(Context mContext, int layoutResId, List<StateDataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, StateDataBean data) {
        TextView tv_state = helper.getView(R.id.tv_state);
        tv_state.setText(data.getName());
        // Each branch sets both color and typeface, so a reused row never keeps another choice's
        // highlight. The check flag is read from the item, so moving the selection means updating
        // those flags and binding the rows again.
        if (data.isCheck()) {
            tv_state.setTextColor(mContext.getColor(R.color.purple_9d80ff));
            tv_state.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv_state.setTextColor(mContext.getColor(R.color.black_141414));
            tv_state.setTypeface(Typeface.DEFAULT);
        }
    }
}
