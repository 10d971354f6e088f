/*
 * Pages through paragraph images in a ViewPager, one page per content entry. Each page is an
 * inflated image layout whose picture is loaded from getImgPathShow, with a gray placeholder.
 * instantiateItem returns the page view itself as the key object, which is why destroyItem casts
 * it back to a View and isViewFromObject compares by identity. Taps on any page go to one optional
 * listener.
 */
package com.rentalio.ywyd.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.GlideShowUtils;
import com.rentalio.ywyd.module.mine.bean.WorksDetailsContentBean;

import java.util.List;

public class WorksGraphicImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Held by reference, and the page count follows its current size, so a caller that changes it
     * must call notifyDataSetChanged.
     */
    private List<WorksDetailsContentBean.ContentBean> contentBeans;
    private RequestManager glide;
    private String imageUrl = "";

    public WorksGraphicImagePagerAdapter(Context context, List<WorksDetailsContentBean.ContentBean> contentBeans, RequestManager glide) {
        mContext = context;
        this.contentBeans = contentBeans;
        this.glide = glide;
    }

    public interface OnMyItemClickListener {
        /**
         * Receives the tapped page view, not its position.
         */
        void onItemClick(View v);
    }

    private OnMyItemClickListener mOnMyItemClickListener;

    public void setOnItemClickListener(OnMyItemClickListener onItemClickListener) {
        mOnMyItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return contentBeans.size();
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so the layout root's own size is dropped. The match-parent
        // size is supplied when the view is added to the container below.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_image_paragraph, null);

        ImageView imageView = mView.findViewById(R.id.iv_cover);
        GlideShowUtils.GlidePicture(glide, contentBeans.get(position).getImgPathShow(), imageView, R.drawable.sh_all_gray_2, false);

        container.addView(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the pages were created still
                // receives clicks.
                if (mOnMyItemClickListener != null) {
                    mOnMyItemClickListener.onItemClick(v);
                }
            }
        });

        return mView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }
}
