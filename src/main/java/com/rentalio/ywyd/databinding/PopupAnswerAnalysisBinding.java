/*
 * Gives typed access to the popup_answer_analysis layout: an ImageView and three TextView fields
 * under a RelativeLayout root. Inflation goes through bind, which looks up each of the four IDs
 * once and keeps them for later reads without further tree searches. If an ID is missing, bind
 * throws a NullPointerException carrying the resource name of the first one missing.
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
 * A view binding representing the file popup_answer_analysis.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class PopupAnswerAnalysisBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind casts the given view to RelativeLayout to
     * obtain it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after confirming all four views are non-null.
     */
    private PopupAnswerAnalysisBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvAnswer,
            @NonNull TextView tvMsg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvAnswer = tvAnswer;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets no layout params from a
        // container.
        return PopupAnswerAnalysisBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it shape layout params. The view is added only
        // in the next step, which needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.popup_answer_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PopupAnswerAnalysisBinding.bind(root);
    }

    @NonNull
    public static PopupAnswerAnalysisBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // The first lookup to return null exits here with id still holding that ID; later views
        // are never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = rootView.findViewById(id);
            if (tvAnswer == null) {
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

            return new PopupAnswerAnalysisBinding((RelativeLayout) rootView, ivClose, tvAnswer, tvMsg, tvTitle);
        }
        // For example, if tv_msg is absent, id equals R.id.tv_msg and the message ends with its
        // full resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
