/*
 * Inflates or wraps the R.layout.activity_graphic_follow_reading view tree and keeps typed
 * references to its LinearLayout root and twenty-two children. The children are ImageViews,
 * LinearLayouts, one RelativeLayout, TextViews and an androidx ViewPager. inflate creates the tree
 * and passes it to bind, which looks up every id in turn, stops at the first one missing, and
 * calls the private constructor only after all are found. Each field is final and non-null after
 * that, so code holding an instance needs no null checks, and one bind call replaces lookups it
 * would otherwise repeat view by view.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rentalio.ywyd.R;

/**
 * Each bind call searches the tree once per id, twenty-two times here, so keeping one instance is
 * cheaper than binding again.
 */
public final class ActivityGraphicFollowReadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHear;

    @NonNull
    public final ImageView ivMicrophone;

    @NonNull
    public final ImageView ivNextSheet;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPreviousSheet;

    @NonNull
    public final ImageView ivToReplay;

    @NonNull
    public final LinearLayout llHear;

    @NonNull
    public final LinearLayout llMicrophone;

    @NonNull
    public final LinearLayout llPlay;

    @NonNull
    public final LinearLayout llToReplay;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvAllCount;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCurrentPosition;

    @NonNull
    public final TextView tvHear;

    @NonNull
    public final TextView tvMicrophone;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToReplay;

    /**
     * Typed as androidx.viewpager.widget.ViewPager; a layout using another pager class fails the
     * cast in bind.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Parameter order must match bind's return call position by position. Nine TextViews and seven
     * ImageViews share types, so a swapped pair would compile and silently wire the wrong views.
     */
    private ActivityGraphicFollowReadingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivHear, @NonNull ImageView ivMicrophone,
            @NonNull ImageView ivNextSheet, @NonNull ImageView ivPlay,
            @NonNull ImageView ivPreviousSheet, @NonNull ImageView ivToReplay,
            @NonNull LinearLayout llHear, @NonNull LinearLayout llMicrophone,
            @NonNull LinearLayout llPlay, @NonNull LinearLayout llToReplay,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvAllCount,
            @NonNull TextView tvComplete, @NonNull TextView tvCurrentPosition,
            @NonNull TextView tvHear, @NonNull TextView tvMicrophone, @NonNull TextView tvPlay,
            @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvToReplay,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHear = ivHear;
        this.ivMicrophone = ivMicrophone;
        this.ivNextSheet = ivNextSheet;
        this.ivPlay = ivPlay;
        this.ivPreviousSheet = ivPreviousSheet;
        this.ivToReplay = ivToReplay;
        this.llHear = llHear;
        this.llMicrophone = llMicrophone;
        this.llPlay = llPlay;
        this.llToReplay = llToReplay;
        this.rlTitle = rlTitle;
        this.tvAllCount = tvAllCount;
        this.tvComplete = tvComplete;
        this.tvCurrentPosition = tvCurrentPosition;
        this.tvHear = tvHear;
        this.tvMicrophone = tvMicrophone;
        this.tvPlay = tvPlay;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvToReplay = tvToReplay;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact LinearLayout object bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityGraphicFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater builds no layout params for the root from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGraphicFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root and use parent only for layout params. With
        // true it would return parent, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.activity_graphic_follow_reading, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, since it is the same object
        // either way.
        return bind(root);
    }

    @NonNull
    public static ActivityGraphicFollowReadingBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups follow the field order: ImageViews first, then LinearLayouts, the
            // RelativeLayout, TextViews and the pager. That order fixes which id is reported when
            // several are missing.
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_hear;
            ImageView ivHear = (ImageView) rootView.findViewById(id);
            if (ivHear == null) {
                break missingId;
            }

            id = R.id.iv_microphone;
            ImageView ivMicrophone = (ImageView) rootView.findViewById(id);
            if (ivMicrophone == null) {
                break missingId;
            }

            id = R.id.iv_next_sheet;
            ImageView ivNextSheet = (ImageView) rootView.findViewById(id);
            if (ivNextSheet == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_previous_sheet;
            ImageView ivPreviousSheet = (ImageView) rootView.findViewById(id);
            if (ivPreviousSheet == null) {
                break missingId;
            }

            id = R.id.iv_to_replay;
            ImageView ivToReplay = (ImageView) rootView.findViewById(id);
            if (ivToReplay == null) {
                break missingId;
            }

            id = R.id.ll_hear;
            // For this and the other ll_ ids, a view with the id that is not a LinearLayout throws
            // ClassCastException before the null check.
            LinearLayout llHear = (LinearLayout) rootView.findViewById(id);
            if (llHear == null) {
                break missingId;
            }

            id = R.id.ll_microphone;
            LinearLayout llMicrophone = (LinearLayout) rootView.findViewById(id);
            if (llMicrophone == null) {
                break missingId;
            }

            id = R.id.ll_play;
            LinearLayout llPlay = (LinearLayout) rootView.findViewById(id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.ll_to_replay;
            LinearLayout llToReplay = (LinearLayout) rootView.findViewById(id);
            if (llToReplay == null) {
                break missingId;
            }

            id = R.id.rl_title;
            // rl_title must be a RelativeLayout or subclass; any other type fails the cast.
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_all_count;
            TextView tvAllCount = (TextView) rootView.findViewById(id);
            if (tvAllCount == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_current_position;
            TextView tvCurrentPosition = (TextView) rootView.findViewById(id);
            if (tvCurrentPosition == null) {
                break missingId;
            }

            id = R.id.tv_hear;
            TextView tvHear = (TextView) rootView.findViewById(id);
            if (tvHear == null) {
                break missingId;
            }

            id = R.id.tv_microphone;
            TextView tvMicrophone = (TextView) rootView.findViewById(id);
            if (tvMicrophone == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = (TextView) rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            // tv_submit is looked up before tv_title, so if both are absent the error names
            // tv_submit.
            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_replay;
            TextView tvToReplay = (TextView) rootView.findViewById(id);
            if (tvToReplay == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // Checked last, so an absent viewpager is reported only when every earlier id was
            // found.
            ViewPager viewpager = (ViewPager) rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout top element, and the twenty-two arguments
            // follow the constructor's order.
            return new ActivityGraphicFollowReadingBinding((LinearLayout) rootView, ivBack, ivHear,
                    ivMicrophone, ivNextSheet, ivPlay, ivPreviousSheet, ivToReplay, llHear,
                    llMicrophone, llPlay, llToReplay, rlTitle, tvAllCount, tvComplete,
                    tvCurrentPosition, tvHear, tvMicrophone, tvPlay, tvSubmit, tvTitle, tvToReplay,
                    viewpager);
        }
        // id holds the lookup that failed, so the message gives its full resource name, e.g.
        // "com.rentalio.ywyd:id/tv_submit".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result, so a caller never gets
        // a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
