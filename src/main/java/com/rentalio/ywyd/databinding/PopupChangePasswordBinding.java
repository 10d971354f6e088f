/*
 * Gives typed access to the popup_change_password layout: two EditText fields, an ImageView and
 * three TextViews under a RelativeLayout root. The inflate overloads build the tree and pass it to
 * bind. bind finds each of the six views once by ID and keeps them in final fields; the first ID
 * not found stops the search and becomes a NullPointerException naming it.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * A view binding representing the file popup_change_password.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class PopupChangePasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * etCode and etNewPassword are separate input fields; this class only holds them and neither
     * reads nor checks their text.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final ImageView ivClose;

    /**
     * tvClose and tvConfirm take their IDs unchanged because those IDs are already camel case.
     */
    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSend;

    /**
     * Private; bind passes the views in its lookup order, which this parameter list mirrors.
     */
    private PopupChangePasswordBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText etCode,
            @NonNull EditText etNewPassword,
            @NonNull ImageView ivClose,
            @NonNull TextView tvClose,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etNewPassword = etNewPassword;
        this.ivClose = ivClose;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return PopupChangePasswordBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is done by the check below, so a null
        // parent with attachToParent true throws at addView.
        @NonNull View root = inflater.inflate(R.layout.popup_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PopupChangePasswordBinding.bind(root);
    }

    @NonNull
    public static PopupChangePasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Lookups proceed et_code, et_new_password, iv_close, tvClose, tvConfirm, tv_send; if
        // et_code and tv_send are both missing, only et_code is reported.
        missingId: {
            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = rootView.findViewById(id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type shows up as ClassCastException only
            // when all six IDs resolve.
            return new PopupChangePasswordBinding((RelativeLayout) rootView, etCode, etNewPassword, ivClose, tvClose, tvConfirm, tvSend);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
