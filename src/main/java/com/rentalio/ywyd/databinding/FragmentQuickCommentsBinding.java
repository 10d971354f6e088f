/*
 * Collects the views of the fragment_quick_comments layout: ll_state, the included
 * recycler_refresh block as an IncludeRvHasRefreshBinding, and a tv_search TextView. bind resolves
 * them in that order inside a labeled block and throws a NullPointerException naming the first
 * missing ID. The nested binding is built before tv_search is checked, so a failure inside
 * IncludeRvHasRefreshBinding.bind surfaces ahead of a missing tv_search.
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

/**
 * 快速点评
 */

public final class FragmentQuickCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final IncludeRvHasRefreshBinding recyclerRefresh;

    @NonNull
    public final TextView tvSearch;

    private FragmentQuickCommentsBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout llState,
                                         @NonNull IncludeRvHasRefreshBinding recyclerRefresh,
                                         @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.llState = llState;
        this.recyclerRefresh = recyclerRefresh;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuickCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuickCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is this layout's root. The root
        // is attached afterwards when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_quick_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuickCommentsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, which is why the shared throw below can name the
        // failing view. With ll_state and recycler_refresh present but tv_search absent, id ends
        // as R.id.tv_search.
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
            IncludeRvHasRefreshBinding binding = IncludeRvHasRefreshBinding.bind(recyclerRefresh);

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root is cast to LinearLayout.
            return new FragmentQuickCommentsBinding((LinearLayout) rootView,
                    llState, binding, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
