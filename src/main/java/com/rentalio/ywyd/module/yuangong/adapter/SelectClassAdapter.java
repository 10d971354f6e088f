/*
 * Binds class rows for selection, like SelectClass2Adapter, with two differences. The student
 * count falls back to total_num when totalStudentsNum is 0. An unchecked row whose isIn is set
 * gets a grey unchecked icon instead of the normal one. The iv_select child click is registered so
 * the owning screen can toggle the item's isCheck flag and refresh the list.
 */
package com.rentalio.ywyd.module.yuangong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.yuangong.bean.SelectClassBean;

import java.util.List;

/**
 *
 * 选择班级适配器
 *
 *
 * */

public class SelectClassAdapter extends BaseQuickAdapter<SelectClassBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Glide request manager supplied by the caller, used for cover images.
     */
    private RequestManager glide;

    public SelectClassAdapter(Context mContext, int layoutResId, List<SelectClassBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectClassBean.DataBeanX.DataBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivIsIn = helper.getView(R.id.iv_is_in);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        GlideShowUtils.GlidePicture(glide,item.getCoverUrl(),ivPic,R.drawable.ic_class_pic,false);//班级图片
        helper.setText(R.id.tv_class,item.getName());//名字

        // An empty or null teacher name shows 暂未设置 instead.
        if(!"".equals(item.getTeacherName())&&item.getTeacherName()!=null){
            helper.setText(R.id.tv_teacher,item.getTeacherName());//老师名字
        }else{
            helper.setText(R.id.tv_teacher,"暂未设置");//老师名字
        }

        // When totalStudentsNum is 0 the other count field is used. For example, 0 and 12 display
        // "12", while 8 displays "8" whatever total_num holds.
        if(item.getTotalStudentsNum() == 0){
            helper.setText(R.id.tv_num,String.valueOf(item.getTotal_num()));//学生数量
        }else{
            helper.setText(R.id.tv_num,String.valueOf(item.getTotalStudentsNum()));//学生数量
        }

        // A null isIn hides the marker. A non-null value shows it with the state drawable.
        if(item.getIsIn() == null){
            ivIsIn.setVisibility(View.GONE);
            helper.setChecked(R.id.iv_select,true);
        }else{
            ivIsIn.setVisibility(View.VISIBLE);
            ivIsIn.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_state));
            helper.setChecked(R.id.iv_select,false);
        }

        // There are three icon states: checked; unchecked with isIn null, which gets the normal
        // unchecked icon; and unchecked with isIn set, which gets the grey icon. The last branch
        // repeats the marker visibility and checked state set above.
        if(item.isCheck()){
            ivSelect.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_checked));
        }else{
            if(item.getIsIn() == null){
                ivSelect.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_unchecked));
            }else{
                ivIsIn.setVisibility(View.VISIBLE);
                helper.setChecked(R.id.iv_select,false);
                ivSelect.setImageDrawable(mContext.getDrawable(R.drawable.ic_select_class_unchecked_gray));
            }
        }

        helper.addOnClickListener(R.id.iv_select);

    }


}
