/*
 * Pager adapter that shows one image per content bean. Each page is inflated on demand, its
 * picture is loaded through GlideShowUtils with a gray placeholder, and it is added to the pager
 * at full size. The inflated page view itself is returned as the page key, so isViewFromObject and
 * destroyItem work on that same view.
 */
package com.rentalio.ywyd.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.tuozhan.bean.GetChapterResourcesBean;

import java.util.List;

/**
 * @func 图片展示
 */
public class ImagePagerAdapter extends PagerAdapter {

    private List<GetChapterResourcesBean.DataBean.ContentBean> contentBeans;
    private Context mContext;
    private String imageUrl = "";
    private RequestManager glide;

    public ImagePagerAdapter(Context context, List<GetChapterResourcesBean.DataBean.ContentBean> contentBeans, RequestManager glide) {
        this.mContext = context;
        this.contentBeans = contentBeans;
        this.glide = glide;
    }

    @Override
    public int getCount() {
        // contentBeans must be non-null; the page count follows its size at each call.
        return contentBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent drops the root's layout params, so the addView call below
        // supplies MATCH_PARENT for both dimensions.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_image_paragraph, null);
        ImageView imageView = itemView.findViewById(R.id.iv_cover);
        // getImgPathShow supplies the source; sh_all_gray_2 is shown while loading.
        GlideShowUtils.GlidePicture(glide, contentBeans.get(position).getImgPathShow(), imageView, R.drawable.sh_all_gray_2, false);
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    //条目点击事件监听
    private ImagePagerAdapter.OnMyItemClickListener mOnMyItemClickListener;

    public void setOnItemClickListener(ImagePagerAdapter.OnMyItemClickListener mOnMyItemClickListener) {
        this.mOnMyItemClickListener = mOnMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(View view);
    }
}
