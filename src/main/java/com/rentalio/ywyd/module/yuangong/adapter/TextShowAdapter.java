/*
 * Renders chips for selected classes. Any item whose teacherId is -1 is drawn as a "点击选择"
 * placeholder tile with white text, a different background and no close icon. Every other item
 * shows its class name in dark text with a visible close icon. The iv_close child click is
 * registered for all rows, but a view set to GONE cannot be tapped, so only real class chips can
 * be closed.
 */
package com.rentalio.ywyd.module.yuangong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.yuangong.bean.SelectedClassBean;

import java.util.List;

/**
 *
 * textview展示的adapter
 *
 * */

public class TextShowAdapter extends BaseQuickAdapter<SelectedClassBean.DataBean, BaseViewHolder> {

    /**
     * Used only to resolve text colours.
     */
    private Context mContext;

    public TextShowAdapter(Context mContext, int layoutResId, List<SelectedClassBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectedClassBean.DataBean item) {
        ImageView ivClose = helper.getView(R.id.iv_close);
        // Each branch sets text, colour, background and close-icon visibility, because recycled
        // rows would otherwise keep the look of the previous item.
        if(item.getTeacherId() != -1 ){
            helper.setText(R.id.tv_className,item.getClassName());
            helper.setTextColor(R.id.tv_className,mContext.getColor(R.color.gray_333333));
            helper.setBackgroundRes(R.id.rl_main,R.drawable.sh_purple_4);
            ivClose.setVisibility(View.VISIBLE);
        }else{
            helper.setText(R.id.tv_className,"点击选择");
            helper.setTextColor(R.id.tv_className,mContext.getColor(R.color.white));
            ivClose.setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.rl_main,R.drawable.sh_purple_15);
        }


        helper.addOnClickListener(R.id.iv_close);
    }

}
