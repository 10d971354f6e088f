/*
 * Binds one class member row in a list that mixes teachers and students. It fills the same avatar,
 * name, phone and state views from whichever of the item's teacher or student objects is present.
 * convert runs for every row that is bound, so each branch sets visibility both ways to clear what
 * a recycled row showed before. When both objects are non-null, the student branch runs second and
 * its values replace the teacher's in the shared views.
 */
package com.rentalio.ywyd.module.banji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.banji.bean.StudentTeacherListBean;

import java.util.List;

public class StudentTearcherListAdapter extends BaseQuickAdapter<StudentTeacherListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Glide request manager passed in by the caller and reused for every avatar load in this list.
     */
    private RequestManager glide;
    private Context mContext;

    public StudentTearcherListAdapter(Context context, int layoutResId, List<StudentTeacherListBean.DataBeanX.DataBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentTeacherListBean.DataBeanX.DataBean item) {
        // Rank is the adapter position plus one, so the first row shows "1" and the fifth shows
        // "5".
        holder.setText(R.id.tv_ranking, String.valueOf(holder.getAbsoluteAdapterPosition() +1));
        ImageView ivHead=holder.getView(R.id.iv_head);
        if(item.getTeacher()!=null) {
            GlideShowUtils.GlidePicture(glide, item.getTeacher().getAvatar(), ivHead);
            holder.setText(R.id.tv_name, item.getTeacher().getNickName());
            holder.setText(R.id.tv_phone, item.getTeacher().getMobile());
            // Teacher status 1 shows "使用中" in dark gray and 2 shows "禁用中" in orange. Any other
            // value shows "全部" and leaves the text color as it was.
            int status=item.getTeacher().getStatus();
            if(status==1) {
                holder.setText(R.id.tv_state, "使用中");
                holder.setTextColor(R.id.tv_state, mContext.getColor(R.color.gray_333333));
            }else if(status==2){
                holder.setText(R.id.tv_state, "禁用中");
                holder.setTextColor(R.id.tv_state, mContext.getColor(R.color.yellow_ff750c));
            }else {
                holder.setText(R.id.tv_state, "全部");
            }
            // Only teacherType 1 shows the main-teacher tag; every other value hides it.
            if(item.getTeacherType()==1){
                holder.setVisible(R.id.tv_main_teacher,true);
            }else {
                holder.setVisible(R.id.tv_main_teacher,false);
            }
        }
        if(item.getStudent()!=null) {
            GlideShowUtils.GlidePicture(glide, item.getStudent().getAvatarUrl(), ivHead);
            // Only an exactly empty remark name falls back to the plain nickname. Any other value,
            // including one made of spaces, is shown as the name.
            if("".equals(item.getStudent().getRemarksNickname())){
                holder.setText(R.id.tv_name, item.getStudent().getNickname());
            }else {
                holder.setText(R.id.tv_name, item.getStudent().getRemarksNickname());
            }
            holder.setText(R.id.tv_phone, item.getStudent().getMobile());
            holder.setText(R.id.tv_vip_time, item.getStudent().getExpirationTime());
            holder.setText(R.id.tv_state, item.getStudent().getStatusVal());
            // The text color follows the server's status label: "待开通" is orange, "已过期" is light
            // gray and anything else is dark gray.
            if("待开通".equals(item.getStudent().getStatusVal())){
                holder.setTextColor(R.id.tv_state, mContext.getColor(R.color.yellow_ff750c));
            } else if ("已过期".equals(item.getStudent().getStatusVal())) {
                holder.setTextColor(R.id.tv_state, mContext.getColor(R.color.gray_999999));
            } else{
                holder.setTextColor(R.id.tv_state, mContext.getColor(R.color.gray_333333));
            }
            if(item.isExpiration()){
                holder.setVisible(R.id.iv_vip_state,true);
            }else {
                holder.setVisible(R.id.iv_vip_state,false);
            }
        }
        // Registers taps on the setting area so they reach the adapter's item child click
        // listener.
        holder.addOnClickListener(R.id.ll_setting2);
    }
}
