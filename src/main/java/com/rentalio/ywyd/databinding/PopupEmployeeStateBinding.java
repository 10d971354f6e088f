/*
 * Binds the popup_employee_state layout, four child views under a LinearLayout root, to typed
 * fields. inflate creates the tree and passes its root to bind, which finds each view by id and
 * throws naming the first one missing. Only a complete set reaches the private constructor, so
 * each field of an instance is non-null.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * The root is a LinearLayout here, so getRoot and the cast in bind use that type.
 */
public final class PopupEmployeeStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView under iv_arrow; the other three fields are TextViews under tv_all, tv_deactivate
     * and tv_open.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDeactivate;

    @NonNull
    public final TextView tvOpen;

    private PopupEmployeeStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
                                      @NonNull TextView tvAll, @NonNull TextView tvDeactivate,
                                      @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvAll = tvAll;
        this.tvDeactivate = tvDeactivate;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupEmployeeStateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupEmployeeStateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the root view is returned; the parent only affects the
        // root's layout params.
        View root = inflater.inflate(R.layout.popup_employee_state, parent, false);
        // A null parent with this flag set throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEmployeeStateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Checked in field order; the id of the first absent view is what the message reports.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_deactivate;
            TextView tvDeactivate = rootView.findViewById(id);
            if (tvDeactivate == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; a RelativeLayout or other type throws
            // ClassCastException.
            return new PopupEmployeeStateBinding((LinearLayout) rootView, ivArrow, tvAll, tvDeactivate,
                    tvOpen);
        }
        // Resolves the numeric id into a resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
