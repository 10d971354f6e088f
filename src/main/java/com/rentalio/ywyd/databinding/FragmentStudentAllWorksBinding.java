/*
 * Binds the fragment_student_all_works layout, which has a LinearLayout root and one required
 * included view with ID includeRecyclerView. bind throws a NullPointerException naming that ID
 * when it is absent. Otherwise the view goes through IncludeRvHasRefreshBinding.bind and the
 * result is stored as includeRecyclerView.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class FragmentStudentAllWorksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeRvHasRefreshBinding includeRecyclerView;

    private FragmentStudentAllWorksBinding(@NonNull LinearLayout rootView,
                                           @NonNull IncludeRvHasRefreshBinding includeRecyclerView) {
        this.rootView = rootView;
        this.includeRecyclerView = includeRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudentAllWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentAllWorksBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToParent is false in the inflate call so that the layout root is returned. addView
        // does the attaching later and throws if the flag is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_student_all_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudentAllWorksBinding bind(@NonNull View rootView) {
        // Only one view is required, so the lookup and its null check are inline rather than in a
        // labeled block with a tracked id.
        View includeRecyclerView = rootView.findViewById(R.id.includeRecyclerView);
        if (includeRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.includeRecyclerView)));
        }
        IncludeRvHasRefreshBinding binding = IncludeRvHasRefreshBinding.bind(includeRecyclerView);

        return new FragmentStudentAllWorksBinding((LinearLayout) rootView, binding);
    }
}
