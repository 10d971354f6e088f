/*
 * Binds the popup_create_task layout to typed fields: a close image, three LinearLayouts under
 * ll_hearing, ll_reading and ll_tape, and a title text. inflate builds the view tree and passes
 * its root to bind. bind resolves each id and constructs the object only when all five views
 * exist, so no field of an instance is ever null.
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
 * The RelativeLayout root is kept private and exposed through getRoot, which ViewBinding callers
 * use to attach the tree.
 */
public final class PopupCreateTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llHearing;

    @NonNull
    public final LinearLayout llReading;

    @NonNull
    public final LinearLayout llTape;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and it passes views it has already checked for null.
     */
    private PopupCreateTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
                                   @NonNull LinearLayout llHearing, @NonNull LinearLayout llReading,
                                   @NonNull LinearLayout llTape, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llHearing = llHearing;
        this.llReading = llReading;
        this.llTape = llTape;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent, which leaves the returned root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done separately below so the
        // returned view is always the layout root.
        View root = inflater.inflate(R.layout.popup_create_task, parent, false);
        // parent must not be null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCreateTaskBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each step stores the id first, so a break leaves id pointing at the view that was not
        // found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_hearing;
            LinearLayout llHearing = rootView.findViewById(id);
            if (llHearing == null) {
                break missingId;
            }

            id = R.id.ll_reading;
            LinearLayout llReading = rootView.findViewById(id);
            if (llReading == null) {
                break missingId;
            }

            id = R.id.ll_tape;
            LinearLayout llTape = rootView.findViewById(id);
            if (llTape == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a different top-level type throws
            // ClassCastException.
            return new PopupCreateTaskBinding((RelativeLayout) rootView, ivClose, llHearing, llReading,
                    llTape, tvTitle);
        }
        // Converts the numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
