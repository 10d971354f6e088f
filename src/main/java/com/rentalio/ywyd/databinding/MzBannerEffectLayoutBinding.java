/*
 * Gives typed access to the mz_banner_effect_layout views: a RelativeLayout root, a LinearLayout
 * indicator container and a CustomViewPager. Both inflate overloads end in bind. bind looks up
 * each child by ID once and keeps it in a final field, or throws a NullPointerException naming the
 * first ID it cannot find.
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
 * A view binding representing the file mz_banner_effect_layout.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class MzBannerEffectLayoutBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the supplied view to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bannerIndicatorContainer;

    @NonNull
    public final CustomViewPager mzbannerVp;

    private MzBannerEffectLayoutBinding(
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
    public static MzBannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached and gets no layout params from a container.
        return MzBannerEffectLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MzBannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so the parent only shapes layout params. Adding is done below
        // by hand, so attachToParent true needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.mz_banner_effect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MzBannerEffectLayoutBinding.bind(root);
    }

    @NonNull
    public static MzBannerEffectLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Lookups stop at the first miss, so with both views absent the message names
        // banner_indicator_container.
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

            // The cast runs after all lookups, so a root that is not a RelativeLayout but holds
            // both IDs fails with ClassCastException instead.
            return new MzBannerEffectLayoutBinding((RelativeLayout) rootView, bannerIndicatorContainer, mzbannerVp);
        }
        // Converts the numeric ID into its package:id/entry name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
