/*
 * Binds the pickerview_time layout's seven views, six WheelView fields and a LinearLayout, to
 * final fields under a LinearLayout root. The inflate overloads produce a view tree and pass it to
 * bind. bind searches each ID once in a fixed order and builds the binding only when every view is
 * present. A missing view ends the search and produces a NullPointerException naming that ID.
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
import com.rentalio.ywyd.core.view.wheel.WheelView;

/**
 * A view binding representing the file pickerview_time.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class PickerviewTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are declared in name order (day, hour, min, month, second, timepicker, year), not
     * calendar order; the constructor and bind use the same sequence.
     */
    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    /**
     * Private, so bind is the only caller, and the argument order must stay in step with the
     * lookups there.
     */
    private PickerviewTimeBinding(
            @NonNull LinearLayout rootView,
            @NonNull WheelView day,
            @NonNull WheelView hour,
            @NonNull WheelView min,
            @NonNull WheelView month,
            @NonNull WheelView second,
            @NonNull LinearLayout timepicker,
            @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached.
        return PickerviewTimeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since adding is done by hand with
        // parent.addView.
        @NonNull View root = inflater.inflate(R.layout.pickerview_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PickerviewTimeBinding.bind(root);
    }

    @NonNull
    public static PickerviewTimeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // The order of checks sets which ID is reported: if month and year are both absent, id
        // holds R.id.month when the block is left.
        missingId: {
            id = R.id.day;
            WheelView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = rootView.findViewById(id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            // timepicker is found the same way as the wheels, and findViewById also matches the
            // root itself if it carries this ID.
            id = R.id.timepicker;
            LinearLayout timepicker = rootView.findViewById(id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            return new PickerviewTimeBinding((LinearLayout) rootView, day, hour, min, month, second, timepicker, year);
        }
        // Reads the entry name for id from the root's resources to build the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
