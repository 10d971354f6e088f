/*
 * Holds typed references to the views of the pickerview_options layout: three WheelView fields and
 * a LinearLayout, under a LinearLayout root. inflate builds the tree and hands it to bind, which
 * looks up the four IDs in a fixed order. bind stops at the first ID not found and throws a
 * NullPointerException with its resource name; otherwise it stores all four with the root.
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
 * A view binding representing the file pickerview_options.xml.
 * <p>
 * Use {@link #inflate}, {@link #bind} or {@link #inflate}
 * to access the layout elements.
 */
public final class PickerviewOptionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * options1 to options3 are separate wheels, each found by its own ID; this class sets no
     * content on them.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    /**
     * findViewById also tests the view it is called on, so this lookup succeeds whether the
     * optionspicker ID sits on a descendant or on the root itself.
     */
    @NonNull
    public final LinearLayout optionspicker;

    private PickerviewOptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull WheelView options1,
            @NonNull WheelView options2,
            @NonNull WheelView options3,
            @NonNull LinearLayout optionspicker) {
        this.rootView = rootView;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return PickerviewOptionsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand, so attachToParent true with a
        // null parent throws at addView.
        @NonNull View root = inflater.inflate(R.layout.pickerview_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PickerviewOptionsBinding.bind(root);
    }

    @NonNull
    public static PickerviewOptionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.options1;
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            // Checked last, so a missing options wheel is reported before a missing optionspicker.
            id = R.id.optionspicker;
            LinearLayout optionspicker = rootView.findViewById(id);
            if (optionspicker == null) {
                break missingId;
            }

            // The cast is done only once every lookup has passed; a root of another type throws
            // ClassCastException here.
            return new PickerviewOptionsBinding((LinearLayout) rootView, options1, options2, options3, optionspicker);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
