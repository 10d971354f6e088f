/*
 * Gives typed references to the fragment_published_tasks layout: a FrameLayout and TextViews named
 * for classroom, clock-in, publish and search. Both inflate overloads produce the view tree and
 * pass its root to bind, the one place the fields are filled. bind walks the five IDs inside a
 * labeled block, and any null lookup jumps to a shared throw that names the failing ID.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

/**
 * 已发布任务
 */

public final class FragmentPublishedTasksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView tvClassroom;

    @NonNull
    public final TextView tvClockIn;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvSearch;

    private FragmentPublishedTasksBinding(@NonNull LinearLayout rootView,
                                          @NonNull FrameLayout frameLayout,
                                          @NonNull TextView tvClassroom,
                                          @NonNull TextView tvClockIn,
                                          @NonNull TextView tvPublish,
                                          @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.tvClassroom = tvClassroom;
        this.tvClockIn = tvClockIn;
        this.tvPublish = tvPublish;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublishedTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root is created without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishedTasksBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_published_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishedTasksBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the most recent lookup. Because the block is left at the first null, the
        // exception names that ID and no later lookups run; a missing tv_publish, for example,
        // stops the walk before tv_search is checked.
        missingId:
        {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.tv_classroom;
            TextView tvClassroom = rootView.findViewById(id);
            if (tvClassroom == null) {
                break missingId;
            }

            id = R.id.tv_clock_in;
            TextView tvClockIn = rootView.findViewById(id);
            if (tvClockIn == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Argument order matches the private constructor: root, frameLayout, tvClassroom,
            // tvClockIn, tvPublish, tvSearch. The root must be a LinearLayout for the cast to
            // succeed.
            return new FragmentPublishedTasksBinding((LinearLayout) rootView, frameLayout,
                    tvClassroom, tvClockIn, tvPublish, tvSearch);
        }
        // getResourceName turns the numeric ID back into its full resource name for the message.
        // It throws Resources.NotFoundException instead if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
