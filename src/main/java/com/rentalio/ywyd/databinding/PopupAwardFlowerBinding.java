/*
 * Binds the popup_award_flower layout's twelve child views (an ImageView, three LinearLayouts and
 * eight TextViews) to final fields under a RelativeLayout root. Callers inflate or bind once and
 * then read the fields with no further lookups. bind searches the IDs in a fixed order and builds
 * the binding only when all twelve are found; otherwise it throws a NullPointerException with the
 * resource name of the first missing one. Paired text fields such as tvFlower5 and tvFlower52 come
 * from distinct IDs and are separate views.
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

import com.rentalio.ywyd.R;

/**
 * A view binding representing the file popup_award_flower.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class PopupAwardFlowerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Field names come from IDs with underscores dropped and the following letters capitalised, so
     * ll_flower_10 becomes llFlower10.
     */
    @NonNull
    public final LinearLayout llFlower10;

    @NonNull
    public final LinearLayout llFlower15;

    @NonNull
    public final LinearLayout llFlower5;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvFlower10;

    /**
     * Comes from tv_flower_10_2: dropping the underscore before the 2 gives tvFlower102, so the
     * name does not mean one hundred and two.
     */
    @NonNull
    public final TextView tvFlower102;

    @NonNull
    public final TextView tvFlower15;

    @NonNull
    public final TextView tvFlower152;

    @NonNull
    public final TextView tvFlower5;

    @NonNull
    public final TextView tvFlower52;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, and the argument order follows the lookup order in bind; both must change together
     * if a view is added.
     */
    private PopupAwardFlowerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llFlower10,
            @NonNull LinearLayout llFlower15,
            @NonNull LinearLayout llFlower5,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvFlower10,
            @NonNull TextView tvFlower102,
            @NonNull TextView tvFlower15,
            @NonNull TextView tvFlower152,
            @NonNull TextView tvFlower5,
            @NonNull TextView tvFlower52,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llFlower10 = llFlower10;
        this.llFlower15 = llFlower15;
        this.llFlower5 = llFlower5;
        this.tvConfirm = tvConfirm;
        this.tvFlower10 = tvFlower10;
        this.tvFlower102 = tvFlower102;
        this.tvFlower15 = tvFlower15;
        this.tvFlower152 = tvFlower152;
        this.tvFlower5 = tvFlower5;
        this.tvFlower52 = tvFlower52;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupAwardFlowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with no attaching.
        return PopupAwardFlowerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAwardFlowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the next step adds the root
        // itself, which fails if parent is null.
        @NonNull View root = inflater.inflate(R.layout.popup_award_flower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PopupAwardFlowerBinding.bind(root);
    }

    @NonNull
    public static PopupAwardFlowerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Checks run in the order written, which sorts the ID names as strings: ll_flower_5 comes
        // after ll_flower_15, and tvConfirm comes before tv_flower_10 because uppercase C sorts
        // before the underscore.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_flower_10;
            LinearLayout llFlower10 = rootView.findViewById(id);
            if (llFlower10 == null) {
                break missingId;
            }

            id = R.id.ll_flower_15;
            LinearLayout llFlower15 = rootView.findViewById(id);
            if (llFlower15 == null) {
                break missingId;
            }

            id = R.id.ll_flower_5;
            LinearLayout llFlower5 = rootView.findViewById(id);
            if (llFlower5 == null) {
                break missingId;
            }

            // This ID is already camel case, so the field name matches it unchanged.
            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_flower_10;
            TextView tvFlower10 = rootView.findViewById(id);
            if (tvFlower10 == null) {
                break missingId;
            }

            id = R.id.tv_flower_10_2;
            TextView tvFlower102 = rootView.findViewById(id);
            if (tvFlower102 == null) {
                break missingId;
            }

            id = R.id.tv_flower_15;
            TextView tvFlower15 = rootView.findViewById(id);
            if (tvFlower15 == null) {
                break missingId;
            }

            id = R.id.tv_flower_15_2;
            TextView tvFlower152 = rootView.findViewById(id);
            if (tvFlower152 == null) {
                break missingId;
            }

            id = R.id.tv_flower_5;
            TextView tvFlower5 = rootView.findViewById(id);
            if (tvFlower5 == null) {
                break missingId;
            }

            id = R.id.tv_flower_5_2;
            TextView tvFlower52 = rootView.findViewById(id);
            if (tvFlower52 == null) {
                break missingId;
            }

            // Checked last, so a missing tv_title is reported only when every earlier view was
            // found.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs after all twelve lookups pass, so a root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view error.
            return new PopupAwardFlowerBinding((RelativeLayout) rootView, ivClose, llFlower10, llFlower15, llFlower5, tvConfirm, tvFlower10, tvFlower102, tvFlower15, tvFlower152, tvFlower5, tvFlower52, tvTitle);
        }
        // id still holds the ID that failed, and it becomes its full resource name for the
        // message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
