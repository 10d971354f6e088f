/*
 * Provides typed references for the fragment_student_all_level_evaluation layout: a LinearLayout
 * root and ten TextViews with IDs tv_btn_1 to tv_btn_10. bind looks them up one by one inside a
 * labeled block, jumps to a single throw on the first null and reports that ID by resource name.
 * Fields, constructor parameters and lookups all follow the same order, with tvBtn10 placed right
 * after tvBtn1 rather than at the end, so a change in one must be matched in the others.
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

public final class FragmentStudentAllLevelEvaluationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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
     * Parameters are positional and all ten buttons share the TextView type, so swapping two in a
     * call still compiles but binds the wrong button. bind passes them as 1, 10, then 2 through 9
     * to match this list.
     */
    private FragmentStudentAllLevelEvaluationBinding(@NonNull LinearLayout rootView,
                                                     @NonNull TextView tvBtn1,
                                                     @NonNull TextView tvBtn10,
                                                     @NonNull TextView tvBtn2,
                                                     @NonNull TextView tvBtn3,
                                                     @NonNull TextView tvBtn4,
                                                     @NonNull TextView tvBtn5,
                                                     @NonNull TextView tvBtn6,
                                                     @NonNull TextView tvBtn7,
                                                     @NonNull TextView tvBtn8,
                                                     @NonNull TextView tvBtn9) {
        this.rootView = rootView;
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
    public static FragmentStudentAllLevelEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentAllLevelEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // Inflates with attachToParent false so that the layout root, not parent, comes back. When
        // attaching is requested the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_student_all_level_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudentAllLevelEvaluationBinding bind(@NonNull View rootView) {
        int id;
        // The block is left on the first null. Since tv_btn_10 is checked second, if both
        // tv_btn_10 and tv_btn_3 are missing, id holds R.id.tv_btn_10 at the throw and tv_btn_3 is
        // never looked up.
        missingId:
        {
            id = R.id.tv_btn_1;
            TextView tvBtn1 = rootView.findViewById(id);
            if (tvBtn1 == null) {
                break missingId;
            }

            id = R.id.tv_btn_10;
            TextView tvBtn10 = rootView.findViewById(id);
            if (tvBtn10 == null) {
                break missingId;
            }

            id = R.id.tv_btn_2;
            TextView tvBtn2 = rootView.findViewById(id);
            if (tvBtn2 == null) {
                break missingId;
            }

            id = R.id.tv_btn_3;
            TextView tvBtn3 = rootView.findViewById(id);
            if (tvBtn3 == null) {
                break missingId;
            }

            id = R.id.tv_btn_4;
            TextView tvBtn4 = rootView.findViewById(id);
            if (tvBtn4 == null) {
                break missingId;
            }

            id = R.id.tv_btn_5;
            TextView tvBtn5 = rootView.findViewById(id);
            if (tvBtn5 == null) {
                break missingId;
            }

            id = R.id.tv_btn_6;
            TextView tvBtn6 = rootView.findViewById(id);
            if (tvBtn6 == null) {
                break missingId;
            }

            id = R.id.tv_btn_7;
            TextView tvBtn7 = rootView.findViewById(id);
            if (tvBtn7 == null) {
                break missingId;
            }

            id = R.id.tv_btn_8;
            TextView tvBtn8 = rootView.findViewById(id);
            if (tvBtn8 == null) {
                break missingId;
            }

            id = R.id.tv_btn_9;
            TextView tvBtn9 = rootView.findViewById(id);
            if (tvBtn9 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed, so no null reaches the constructor; the
            // root must be a LinearLayout for the cast.
            return new FragmentStudentAllLevelEvaluationBinding((LinearLayout) rootView,
                    tvBtn1, tvBtn10, tvBtn2, tvBtn3, tvBtn4, tvBtn5, tvBtn6, tvBtn7, tvBtn8,
                    tvBtn9);
        }
        // The same throw serves all ten checks. getResourceName converts the int held in id into a
        // readable name, such as one ending in id/tv_btn_10.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
