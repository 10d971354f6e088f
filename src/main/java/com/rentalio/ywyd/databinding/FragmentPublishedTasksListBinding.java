/*
 * Binds fragment_published_tasks_list to a LinearLayout root, an ll_state LinearLayout and the
 * nested binding for the included recycler_refresh layout. bind resolves ll_state first, then
 * recycler_refresh. It stops with a NullPointerException naming the first of the two, in that
 * order, that is absent. On success the three references are fixed for the life of the object.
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

public final class FragmentPublishedTasksListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID ll_state and typed as LinearLayout, so the view with that ID must be a
     * LinearLayout or the assignment from findViewById fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final IncludeRvHasRefreshBinding recyclerRefresh;

    private FragmentPublishedTasksListBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout llState,
                                              @NonNull IncludeRvHasRefreshBinding recyclerRefresh) {
        this.rootView = rootView;
        this.llState = llState;
        this.recyclerRefresh = recyclerRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublishedTasksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishedTasksListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_published_tasks_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishedTasksListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_state;
            LinearLayout llState = rootView.findViewById(id);
            if (llState == null) {
                break missingId;
            }

            id = R.id.recycler_refresh;
            View recyclerRefresh = rootView.findViewById(id);
            if (recyclerRefresh == null) {
                break missingId;
            }
            // The raw recycler_refresh view is not stored; only the binding returned by
            // IncludeRvHasRefreshBinding.bind is kept. Any exception thrown inside that call
            // propagates out of this bind.
            IncludeRvHasRefreshBinding binding = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

            return new FragmentPublishedTasksListBinding((LinearLayout) rootView,
                    llState, binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
