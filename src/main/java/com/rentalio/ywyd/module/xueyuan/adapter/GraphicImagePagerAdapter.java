/*
 * Shows a list of content entries as ViewPager pages, with one image per page. For each position,
 * instantiateItem inflates a page layout, loads that entry's image path through GlideShowUtils and
 * the shared Glide RequestManager, and adds the page to the container. The page view itself is the
 * key object: destroyItem removes it and isViewFromObject compares against it. The page count
 * follows the list size, so the list passed to the constructor must not be null.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.common.adapter.ImagePagerAdapter;
import com.rentalio.ywyd.module.xueyuan.bean.TaskReviewDetailsBean;

import java.util.List;

/**
 * @Description: 图文
 */
public class GraphicImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean> contentBeans;
    private ImagePagerAdapter.OnMyItemClickListener mOnMyItemClickListener;
    private String imageUrl = "";
    private RequestManager glide;

    public GraphicImagePagerAdapter(Context context, List<TaskReviewDetailsBean.DataBean.ChildBean.BookResBean.ContentBean> contentBeans, RequestManager glide) {
        this.mContext = context;
        this.contentBeans = contentBeans;
        this.glide = glide;
    }

    public void setOnItemClickListener(ImagePagerAdapter.OnMyItemClickListener listener) {
        this.mOnMyItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // Takes its size from the list held by reference, so changes to the caller's list need
        // notifyDataSetChanged before the pager sees them.
        return contentBeans.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The layout is inflated without a parent, so its root layout params are dropped; that is
        // why addView below supplies explicit width and height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_paragraph, null);
        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        GlideShowUtils.GlidePicture(glide,contentBeans.get(position).getImgPathShow(), iv_cover, R.drawable.sh_all_gray_2,false);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//用这个参数布局才会充满全屏
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the page view as the key object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because the key object and the page view are the same
        // instance.
        return view == object;
    }

    public interface OnMyItemClickListener {
        void onItemClick(View view);
    }


}
