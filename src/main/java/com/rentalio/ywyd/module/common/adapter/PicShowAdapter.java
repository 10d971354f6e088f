/*
 * List adapter for images picked for upload. An item whose position is -1 is the "add" slot: it
 * shows the default drawable and hides the remove button. Every other item shows its picked file
 * and a remove button.
 */
package com.rentalio.ywyd.module.common.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.rentalio.ywyd.R;

import java.util.List;

/**
 * @func 上传图片adapter
 */
public class PicShowAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private int pic;//默认展示的图片
    public PicShowAdapter(int layoutResId, @Nullable List<LocalMedia> data,int pic) {
        super(layoutResId, data);
        this.pic = pic;
    }


    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        // -1 marks the add slot rather than a real picked media item.
        if (item.getPosition() != -1){
            Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.ivAddPic));
            helper.setVisible(R.id.ivRemove,true);
        }else{
            Glide.with(mContext).load(pic).into((ImageView) helper.getView(R.id.ivAddPic));
            helper.setVisible(R.id.ivRemove,false);
        }

        // Taps on both child views go to the adapter's child-click listener, which tells add apart
        // from remove.
        helper.addOnClickListener(R.id.ivRemove);
        helper.addOnClickListener(R.id.ivAddPic);
    }
}
