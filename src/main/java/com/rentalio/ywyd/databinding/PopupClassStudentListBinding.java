/*
 * Binds the views of the popup_class_student_list layout to typed fields, so callers reach them
 * without doing their own lookups. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a root built elsewhere. bind checks
 * every required id before it calls the private constructor. Every instance therefore holds all
 * eight child views and the RelativeLayout root, none of them null, and getRoot returns that root
 * for placing in a window or parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class PopupClassStudentListBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the given view to RelativeLayout, so a layout whose top element
     * is another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llStudentClassName;

    @NonNull
    public final RecyclerView recyclerViewClass;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvStudentClassName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind can build an instance, and only after every lookup has succeeded.
     */
    private PopupClassStudentListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
                                         @NonNull LinearLayout llBottom, @NonNull LinearLayout llStudentClassName,
                                         @NonNull RecyclerView recyclerViewClass, @NonNull TextView tvAdd,
                                         @NonNull TextView tvConfirm, @NonNull TextView tvStudentClassName,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llBottom = llBottom;
        this.llStudentClassName = llStudentClassName;
        this.recyclerViewClass = recyclerViewClass;
        this.tvAdd = tvAdd;
        this.tvConfirm = tvConfirm;
        this.tvStudentClassName = tvStudentClassName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupClassStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the root gets no layout params from a parent
        // and is added nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupClassStudentListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the call returns the new root itself rather
        // than the parent. The parent is still passed so that its layout params apply to the root.
        View root = inflater.inflate(R.layout.popup_class_student_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupClassStudentListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in field order, so when several ids are absent the message names only the
        // first. For example, with iv_close found and ll_bottom missing, id holds R.id.ll_bottom
        // at the break.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_student_class_name;
            LinearLayout llStudentClassName = rootView.findViewById(id);
            if (llStudentClassName == null) {
                break missingId;
            }

            id = R.id.recyclerView_class;
            RecyclerView recyclerViewClass = rootView.findViewById(id);
            if (recyclerViewClass == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_student_class_name;
            TextView tvStudentClassName = rootView.findViewById(id);
            if (tvStudentClassName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new PopupClassStudentListBinding((RelativeLayout) rootView, ivClose, llBottom,
                    llStudentClassName, recyclerViewClass, tvAdd, tvConfirm, tvStudentClassName, tvTitle);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
