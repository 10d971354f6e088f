/*
 * Renders a task-completion ranking. Each ClassRankingCompleteBean entry becomes a row with a
 * position-based rank, an avatar from getAvatar, the nickname and a succeeded-over-total
 * child-task count. This bean uses different getter names from the other ranking adapters.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.ClassRankingCompleteBean;

import java.util.List;

public class ClassRankingCompleteAdapter extends BaseQuickAdapter<ClassRankingCompleteBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassRankingCompleteAdapter(Context mContext, int layoutId, List<ClassRankingCompleteBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRankingCompleteBean.DataBeanX.DataBean item) {
        // Rows are numbered from 1 by adapter position, so the list has to arrive already sorted
        // by completion.
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));

        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideShowUtils.GlidePicture(glide, item.getAvatar(), ivHead);

        helper.setText(R.id.tv_name, item.getNickname());

        String pert = item.getPercentage();
        int index = pert.indexOf('.');
        String percentage = "";
        if (index != -1) {
            percentage = item.getPercentage().substring(0, index);
        } else {
            percentage = item.getPercentage();
        }
        // The count is built by string concatenation: a success total of 4 and a child total of 6
        // show "4/6".
        helper.setText(R.id.tv_num, item.getSucTotal() + "/" + item.getChildTotal());
    }
}
