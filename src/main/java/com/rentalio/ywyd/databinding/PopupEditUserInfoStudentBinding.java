/*
 * Binds the popup_edit_user_info_student layout, twelve child views plus a RelativeLayout root, to
 * typed fields. inflate builds the tree and forwards its root to bind. bind looks each id up in a
 * fixed order and builds the object only when all of them resolve, so callers can use every field
 * without null checks. getRoot hands back the root for display.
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
import com.rentalio.ywyd.core.view.CircleImageView;

/**
 * Holds one final reference per looked-up view. The references are set once in the constructor and
 * never replaced.
 */
public final class PopupEditUserInfoStudentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as CircleImageView from the app's core.view package. bind assigns the lookup result to
     * this type, so a view of another class under iv_head throws ClassCastException there.
     */
    @NonNull
    public final CircleImageView ivHead;

    /**
     * ImageView under iv_sex_boy; iv_sex_girl is bound separately as its own field.
     */
    @NonNull
    public final ImageView ivSexBoy;

    @NonNull
    public final ImageView ivSexGirl;

    /**
     * Three RelativeLayout rows, under rl_grade, rl_nickname and rl_phone, are bound as containers
     * beside the texts tv_grade and tv_phone.
     */
    @NonNull
    public final RelativeLayout rlGrade;

    @NonNull
    public final RelativeLayout rlNickname;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * The parameter order matches the field order used by the lookups in bind, which is the only
     * caller.
     */
    private PopupEditUserInfoStudentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
                                            @NonNull CircleImageView ivHead, @NonNull ImageView ivSexBoy,
                                            @NonNull ImageView ivSexGirl, @NonNull RelativeLayout rlGrade,
                                            @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPhone,
                                            @NonNull TextView tvClose, @NonNull TextView tvConfirm,
                                            @NonNull TextView tvGrade, @NonNull TextView tvName,
                                            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.ivSexBoy = ivSexBoy;
        this.ivSexGirl = ivSexGirl;
        this.rlGrade = rlGrade;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupEditUserInfoStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupEditUserInfoStudentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root whatever the flag
        // says; passing parent only lets its layout params apply.
        View root = inflater.inflate(R.layout.popup_edit_user_info_student, parent, false);
        // Requires a non-null parent when true, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEditUserInfoStudentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The twelve lookups run in field order, and the first failure ends the block. For
        // example, if only tv_phone is absent, all eleven earlier lookups pass and id holds
        // R.id.tv_phone.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // findViewById's generic return is cast to CircleImageView at this assignment.
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_sex_boy;
            ImageView ivSexBoy = rootView.findViewById(id);
            if (ivSexBoy == null) {
                break missingId;
            }

            id = R.id.iv_sex_girl;
            ImageView ivSexGirl = rootView.findViewById(id);
            if (ivSexGirl == null) {
                break missingId;
            }

            id = R.id.rl_grade;
            RelativeLayout rlGrade = rootView.findViewById(id);
            if (rlGrade == null) {
                break missingId;
            }

            id = R.id.rl_nickname;
            RelativeLayout rlNickname = rootView.findViewById(id);
            if (rlNickname == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = rootView.findViewById(id);
            if (rlPhone == null) {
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

            id = R.id.tv_grade;
            TextView tvGrade = rootView.findViewById(id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root must be a RelativeLayout for
            // the cast to pass.
            return new PopupEditUserInfoStudentBinding((RelativeLayout) rootView, ivClose, ivHead,
                    ivSexBoy, ivSexGirl, rlGrade, rlNickname, rlPhone, tvClose, tvConfirm, tvGrade,
                    tvName, tvPhone);
        }
        // Resolves the id of the missing view to its name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
