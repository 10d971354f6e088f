/*
 * Inflates or wraps the R.layout.activity_grade_evaluation_home view tree. It holds the
 * LinearLayout root, nine child views of three widget types and an IncludeLeftTitleWhiteBinding
 * built from the titleContent view. inflate creates the tree and passes it to bind, which looks up
 * each id in a fixed order, binds the titleContent view through IncludeLeftTitleWhiteBinding.bind,
 * and then calls the private constructor. Fields are final and non-null once built, so a layout
 * without one of these ids fails in bind instead of leaving a null field.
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

public final class ActivityGradeEvaluationHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNum;

    @NonNull
    public final ImageView ivTotal;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llTotal;

    /**
     * Stores the nested binding for the included title rather than the raw View it was made from.
     */
    @NonNull
    public final IncludeLeftTitleWhiteBinding titleContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTotal;

    /**
     * Argument order must match bind's final call position by position. ivNum and ivTotal share a
     * type, as do the four TextViews, so a swap there would compile but wire the wrong view.
     */
    private ActivityGradeEvaluationHomeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNum, @NonNull ImageView ivTotal, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llNum, @NonNull LinearLayout llTotal,
            @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvStart, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivNum = ivNum;
        this.ivTotal = ivTotal;
        this.llContent = llContent;
        this.llNum = llNum;
        this.llTotal = llTotal;
        this.titleContent = titleContent;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvStart = tvStart;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGradeEvaluationHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built for the root from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGradeEvaluationHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root, which bind needs. Attaching, when asked,
        // happens separately below.
        View root = inflater.inflate(R.layout.activity_grade_evaluation_home, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGradeEvaluationHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.iv_num;
            ImageView ivNum = (ImageView) rootView.findViewById(id);
            if (ivNum == null) {
                break missingId;
            }

            id = R.id.iv_total;
            ImageView ivTotal = (ImageView) rootView.findViewById(id);
            if (ivTotal == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // A view with this id that is not a LinearLayout makes the cast throw
            // ClassCastException before the null check is reached.
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = (LinearLayout) rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = (LinearLayout) rootView.findViewById(id);
            if (llTotal == null) {
                break missingId;
            }

            // titleContent is checked sixth, so if both it and tv_name are absent, the error names
            // titleContent.
            id = R.id.titleContent;
            // Taken as a plain View, since IncludeLeftTitleWhiteBinding.bind on the next step
            // produces the typed wrapper.
            View titleContent = rootView.findViewById(id);
            if (titleContent == null) {
                break missingId;
            }
            IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = (TextView) rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout.
            return new ActivityGradeEvaluationHomeBinding((LinearLayout) rootView, ivNum, ivTotal,
                    llContent, llNum, llTotal, binding_titleContent, tvName, tvNum, tvStart,
                    tvTotal);
        }
        // The message carries the full resource name of the first absent view, e.g.
        // "com.rentalio.ywyd:id/tv_start".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull result: a caller never receives a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
