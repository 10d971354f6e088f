/*
 * Gives typed access to the popup_class_list layout: an ImageView, a RecyclerView and a TextView
 * under a RelativeLayout root. The inflate overloads lead to bind, which resolves the three IDs
 * once in order and stores them. If one cannot be found, bind throws a NullPointerException naming
 * the first missing ID.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding representing the file popup_class_list.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class PopupClassListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Holds only the view; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerViewClass;

    @NonNull
    public final TextView tvTitle;

    private PopupClassListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerViewClass,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerViewClass = recyclerViewClass;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupClassListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the root to a container itself if needed.
        return PopupClassListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PopupClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only helps build layout params; a null parent with attachToParent true fails
        // at addView below.
        @NonNull View root = inflater.inflate(R.layout.popup_class_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PopupClassListBinding.bind(root);
    }

    @NonNull
    public static PopupClassListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The ID recyclerView_class maps to the field recyclerViewClass by dropping the
            // underscore and capitalising the next letter.
            id = R.id.recyclerView_class;
            RecyclerView recyclerViewClass = rootView.findViewById(id);
            if (recyclerViewClass == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all three views are found, so a root of another type
            // causes ClassCastException here.
            return new PopupClassListBinding((RelativeLayout) rootView, ivClose, recyclerViewClass, tvTitle);
        }
        // For example, if only recyclerView_class is missing, id equals that ID and its full
        // resource name completes the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
