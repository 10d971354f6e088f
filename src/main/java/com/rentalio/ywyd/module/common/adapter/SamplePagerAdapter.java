/*
 * Pager adapter behind the full-screen viewer. Each URL gets a new zoomable PhotoView, loaded
 * through GlideShowUtils with the launcher icon as placeholder. A tap on the photo or outside it
 * goes to the single item-click listener.
 */
package com.rentalio.ywyd.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.luck.picture.lib.photoview.OnOutsidePhotoTapListener;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;

import java.util.List;

/**
 * @func 图片展示adapter
 */
public class SamplePagerAdapter extends PagerAdapter {

    private List<String> image;
    private RequestManager glide;

    //条目点击事件监听
    private OnMyItemClickListener mOnMyItemClickListener;

    /**
     * Must be set before any page is tapped: both tap callbacks call the listener with no null
     * check.
     */
    public void setOnItemClickListener(OnMyItemClickListener mOnMyItemClickListener) {
        this.mOnMyItemClickListener = mOnMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(View view);
    }


    public SamplePagerAdapter(List<String> image, RequestManager glide) {
        this.image = image;
        this.glide = glide;
    }

    @Override
    public int getCount() {
        // image must be non-null; its size is the page count.
        return image.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        // The PhotoView returned by instantiateItem is its own key object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is created for each page, with no recycling; destroyItem removes it from the
        // container.
        PhotoView view = new PhotoView(container.getContext());
        GlideShowUtils.GlidePicture(glide,image.get(position),view,R.mipmap.ic_launcher,false);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                mOnMyItemClickListener.onItemClick(view);
            }
        });
        // Taps on the empty area around a zoomed-out photo are forwarded too, so the whole page
        // reacts to taps.
        view.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView view) {
                mOnMyItemClickListener.onItemClick(view);
            }
        });
        return view;
    }

}
