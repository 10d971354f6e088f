/*
 * Binds the popup_edit_nickname layout to typed fields: an EditText, a close image, two action
 * texts and a title. Construction runs through inflate, then bind, then the private constructor.
 * bind stops at the first of the five ids it cannot find and throws with that id's name, so an
 * instance exists only when the layout holds all of them.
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
 * Callers read the typed fields directly. getRoot gives the RelativeLayout that holds them.
 */
public final class PopupEditNicknameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * EditText under et_content, the only editable field in this binding.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, reached only from bind once all five lookups have succeeded.
     */
    private PopupEditNicknameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
                                     @NonNull ImageView ivClose, @NonNull TextView tvClose,
                                     @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root; the parent, if any, only shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.popup_edit_nickname, parent, false);
        // A true flag with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEditNicknameBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The first view found missing, in field order, is the one reported.
        missingId: {
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new PopupEditNicknameBinding((RelativeLayout) rootView, etContent, ivClose, tvClose,
                    tvConfirm, tvTitle);
        }
        // Builds the message from the resource name of the id held at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
