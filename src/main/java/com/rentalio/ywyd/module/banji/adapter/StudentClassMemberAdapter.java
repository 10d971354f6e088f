/*
 * Lists the members of a class with an avatar, a name and an optional role tag. The tag appears as
 * "班主任" or "老师" depending on the item's teacher type. For all other members the tag is hidden and
 * the name comes from a different getter.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;

import java.util.List;

public class StudentClassMemberAdapter extends BaseQuickAdapter<StudentClassMemberBean.DataBean.StudentListBean, BaseViewHolder> {
    private RequestManager glide;

    public StudentClassMemberAdapter(Context mContext, int layoutId, List<StudentClassMemberBean.DataBean.StudentListBean> list, RequestManager glide) {
        super(layoutId, list);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentClassMemberBean.DataBean.StudentListBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvType = helper.getView(R.id.tv_type);

        GlideShowUtils.GlidePicture(glide, item.getAvatar(), ivHead);

        // Teacher types 1 and 2 read getNickName. All other values read getNickname, and every
        // branch sets the tag's visibility explicitly so reused rows are reset.
        if (item.getTeacherType() == 1) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("班主任");
            helper.setText(R.id.tv_name, item.getNickName());
        } else if (item.getTeacherType() == 2) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("老师");
            helper.setText(R.id.tv_name, item.getNickName());
        } else {
            tvType.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.getNickname());
        }
    }
}
