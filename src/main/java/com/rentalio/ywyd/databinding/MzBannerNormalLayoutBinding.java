/*
 * Binds the mz_banner_normal_layout views to typed fields: a LinearLayout indicator container and
 * a CustomViewPager under a RelativeLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind checks each
 * required child and either builds the binding or throws with the missing view's resource name.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.mzbanner.CustomViewPager;

/**
 * A view binding representing the file mz_banner_normal_layout.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class MzBannerNormalLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bannerIndicatorContainer;

    @NonNull
    public final CustomViewPager mzbannerVp;

    /**
     * Private, so only bind creates instances, and only after both children are found non-null.
     */
    private MzBannerNormalLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout bannerIndicatorContainer,
            @NonNull CustomViewPager mzbannerVp) {
        this.rootView = rootView;
        this.bannerIndicatorContainer = bannerIndicatorContainer;
        this.mzbannerVp = mzbannerVp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return MzBannerNormalLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the next step, and calling
        // with attachToParent true and a null parent fails at addView.
        @NonNull View root = inflater.inflate(R.layout.mz_banner_normal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MzBannerNormalLayoutBinding.bind(root);
    }

    @NonNull
    public static MzBannerNormalLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Each failed check breaks out with id still set, so the lookup order decides which ID is
        // reported.
        missingId: {
            id = R.id.banner_indicator_container;
            LinearLayout bannerIndicatorContainer = rootView.findViewById(id);
            if (bannerIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.mzbanner_vp;
            CustomViewPager mzbannerVp = rootView.findViewById(id);
            if (mzbannerVp == null) {
                break missingId;
            }

            return new MzBannerNormalLayoutBinding((RelativeLayout) rootView, bannerIndicatorContainer, mzbannerVp);
        }
        // getResourceName yields the full name, for example the package name followed by
        // :id/mzbanner_vp when the pager is missing.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
