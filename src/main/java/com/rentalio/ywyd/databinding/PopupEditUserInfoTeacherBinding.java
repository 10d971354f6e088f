/*
 * Binds the popup_edit_user_info_teacher layout, twelve child views under a RelativeLayout root,
 * to typed fields. Callers obtain an instance from inflate, which creates the tree and forwards
 * its root to bind, or from bind on an existing root. bind verifies the ids one after another and
 * constructs the object only when none is missing, so every field is non-null. Compared with the
 * student variant, this layout has rl_birthday and tv_birthday where that one has rl_grade and
 * tv_grade.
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
 * Each field is final and assigned once by the private constructor.
 */
public final class PopupEditUserInfoTeacherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * CircleImageView from the app's core.view package. A view of another class under iv_head
     * fails the cast in bind.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivSexBoy;

    @NonNull
    public final ImageView ivSexGirl;

    /**
     * Three RelativeLayout rows are bound: rl_birthday, rl_nickname and rl_phone.
     */
    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlNickname;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Only bind calls this, after it has checked every argument for null; argument order follows
     * the lookup order.
     */
    private PopupEditUserInfoTeacherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
                                            @NonNull CircleImageView ivHead, @NonNull ImageView ivSexBoy,
                                            @NonNull ImageView ivSexGirl, @NonNull RelativeLayout rlBirthday,
                                            @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPhone,
                                            @NonNull TextView tvBirthday, @NonNull TextView tvClose,
                                            @NonNull TextView tvConfirm, @NonNull TextView tvName,
                                            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.ivSexBoy = ivSexBoy;
        this.ivSexGirl = ivSexGirl;
        this.rlBirthday = rlBirthday;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.tvBirthday = tvBirthday;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupEditUserInfoTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach request.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupEditUserInfoTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root is returned directly; a non-null parent only
        // supplies layout params for that root.
        View root = inflater.inflate(R.layout.popup_edit_user_info_teacher, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEditUserInfoTeacherBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups go in field order and stop at the first null. With tv_birthday present but
        // tvClose missing, for example, id is R.id.tvClose at the break.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // The result of findViewById is cast to CircleImageView at this assignment.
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

            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = rootView.findViewById(id);
            if (rlBirthday == null) {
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

            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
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

            // Runs only when all twelve views were found. The root must be a RelativeLayout, or
            // the cast throws.
            return new PopupEditUserInfoTeacherBinding((RelativeLayout) rootView, ivClose, ivHead,
                    ivSexBoy, ivSexGirl, rlBirthday, rlNickname, rlPhone, tvBirthday, tvClose, tvConfirm,
                    tvName, tvPhone);
        }
        // Looks up the text name of the failing id so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
