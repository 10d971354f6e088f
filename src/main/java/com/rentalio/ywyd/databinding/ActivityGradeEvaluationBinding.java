/*
 * Inflates or wraps the R.layout.activity_grade_evaluation view tree, holding its LinearLayout
 * root, ten TextViews and an IncludeLeftTitleWhiteBinding made from the view tagged titleContent.
 * inflate builds the tree and passes it to bind. bind finds each id in turn, binds the
 * titleContent view through IncludeLeftTitleWhiteBinding.bind, and only then calls the private
 * constructor. Every field is final and non-null after construction, so a layout lacking any of
 * these ids fails inside bind rather than leaving a null for later code.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivityGradeEvaluationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeLeftTitleWhiteBinding titleContent;

    @NonNull
    public final TextView tvBtn1;

    @NonNull
    public final TextView tvBtn10;

    @NonNull
    public final TextView tvBtn2;

    @NonNull
    public final TextView tvBtn3;

    @NonNull
    public final TextView tvBtn4;

    @NonNull
    public final TextView tvBtn5;

    @NonNull
    public final TextView tvBtn6;

    @NonNull
    public final TextView tvBtn7;

    @NonNull
    public final TextView tvBtn8;

    @NonNull
    public final TextView tvBtn9;

    /**
     * Parameters run tvBtn1, tvBtn10, tvBtn2 and so on, which is text order rather than numeric.
     * All ten share one type, so a swapped argument in bind would compile yet wire the wrong view.
     */
    private ActivityGradeEvaluationBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvBtn1,
            @NonNull TextView tvBtn10, @NonNull TextView tvBtn2, @NonNull TextView tvBtn3,
            @NonNull TextView tvBtn4, @NonNull TextView tvBtn5, @NonNull TextView tvBtn6,
            @NonNull TextView tvBtn7, @NonNull TextView tvBtn8, @NonNull TextView tvBtn9) {
        this.rootView = rootView;
        this.titleContent = titleContent;
        this.tvBtn1 = tvBtn1;
        this.tvBtn10 = tvBtn10;
        this.tvBtn2 = tvBtn2;
        this.tvBtn3 = tvBtn3;
        this.tvBtn4 = tvBtn4;
        this.tvBtn5 = tvBtn5;
        this.tvBtn6 = tvBtn6;
        this.tvBtn7 = tvBtn7;
        this.tvBtn8 = tvBtn8;
        this.tvBtn9 = tvBtn9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGradeEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params built from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGradeEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the new root. Attaching is done below, so bind always
        // searches from that root and not from parent.
        View root = inflater.inflate(R.layout.activity_grade_evaluation, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGradeEvaluationBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.titleContent;
            // Fetched as a plain View with no cast, because the typed wrapper comes from
            // IncludeLeftTitleWhiteBinding.bind on the next step.
            View titleContent = rootView.findViewById(id);
            if (titleContent == null) {
                break missingId;
            }
            IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

            id = R.id.tv_btn_1;
            TextView tvBtn1 = (TextView) rootView.findViewById(id);
            if (tvBtn1 == null) {
                break missingId;
            }

            // tv_btn_10 is checked second, so if it and tv_btn_2 are both absent, the error names
            // tv_btn_10.
            id = R.id.tv_btn_10;
            TextView tvBtn10 = (TextView) rootView.findViewById(id);
            if (tvBtn10 == null) {
                break missingId;
            }

            id = R.id.tv_btn_2;
            TextView tvBtn2 = (TextView) rootView.findViewById(id);
            if (tvBtn2 == null) {
                break missingId;
            }

            id = R.id.tv_btn_3;
            TextView tvBtn3 = (TextView) rootView.findViewById(id);
            if (tvBtn3 == null) {
                break missingId;
            }

            id = R.id.tv_btn_4;
            TextView tvBtn4 = (TextView) rootView.findViewById(id);
            if (tvBtn4 == null) {
                break missingId;
            }

            id = R.id.tv_btn_5;
            TextView tvBtn5 = (TextView) rootView.findViewById(id);
            if (tvBtn5 == null) {
                break missingId;
            }

            id = R.id.tv_btn_6;
            TextView tvBtn6 = (TextView) rootView.findViewById(id);
            if (tvBtn6 == null) {
                break missingId;
            }

            id = R.id.tv_btn_7;
            TextView tvBtn7 = (TextView) rootView.findViewById(id);
            if (tvBtn7 == null) {
                break missingId;
            }

            id = R.id.tv_btn_8;
            TextView tvBtn8 = (TextView) rootView.findViewById(id);
            if (tvBtn8 == null) {
                break missingId;
            }

            id = R.id.tv_btn_9;
            TextView tvBtn9 = (TextView) rootView.findViewById(id);
            if (tvBtn9 == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout top element, otherwise it throws
            // ClassCastException.
            return new ActivityGradeEvaluationBinding((LinearLayout) rootView,
                    binding_titleContent, tvBtn1, tvBtn10, tvBtn2, tvBtn3, tvBtn4, tvBtn5, tvBtn6,
                    tvBtn7, tvBtn8, tvBtn9);
        }
        // id still holds the failed lookup, so this yields its full resource name, such as
        // "com.rentalio.ywyd:id/tv_btn_3".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
