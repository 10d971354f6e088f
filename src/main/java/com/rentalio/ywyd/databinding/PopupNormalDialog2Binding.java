/*
 * Binds the popup_normal_dialog_2 layout, a close image and two TextViews under a RelativeLayout
 * root, to typed fields. inflate creates the tree and passes it to bind, which finds each id and
 * throws naming the first one absent. So an instance always carries all three views.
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
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class PopupNormalDialog2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * TextView under tv_msg; tv_title is bound separately as the title.
     */
    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    private PopupNormalDialog2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
                                      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNormalDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNormalDialog2Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the layout root is what comes back.
        View root = inflater.inflate(R.layout.popup_normal_dialog_2, parent, false);
        // Needs a non-null parent, since addView is called without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupNormalDialog2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Order is iv_close, tv_msg, tv_title; a break leaves id set to the first one not found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, which throws if the layout's top element is
            // another type.
            return new PopupNormalDialog2Binding((RelativeLayout) rootView, ivClose, tvMsg, tvTitle);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
