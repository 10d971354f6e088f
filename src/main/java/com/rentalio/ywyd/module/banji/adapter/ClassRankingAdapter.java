/*
 * Renders a star ranking list. Each ClassRankingBean entry becomes a row with a rank number,
 * avatar, student name and star count, all taken directly from the bean apart from the rank.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.ClassRankingBean;

import java.util.List;

public class ClassRankingAdapter extends BaseQuickAdapter<ClassRankingBean.DataBeanX.DataBean, BaseViewHolder> {
    private RequestManager glide;

    public ClassRankingAdapter(Context mContext, int layoutId, List<ClassRankingBean.DataBeanX.DataBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRankingBean.DataBeanX.DataBean item) {
        // Rank is the row's absolute position plus one: the top item shows "1" and the tenth shows
        // "10". Ranking order therefore depends entirely on the order of the list passed in.
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));

        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideShowUtils.GlidePicture(glide, item.getAvatarUrl(), ivHead);

        helper.setText(R.id.tv_name, item.getStudentName());
        helper.setText(R.id.tv_num, item.getStarNum());
    }
}
