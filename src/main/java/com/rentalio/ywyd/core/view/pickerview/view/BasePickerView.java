/*
 * Shows a picker as a full-width dialog pinned to the bottom of the screen. It has a top bar with
 * cancel, title and confirm, followed by the wheels a subclass inflates into contentContainer. The
 * constructor applies all styling from PickerOptions and wires the buttons, so subclasses call it
 * first and then add their views. Confirm dismisses the dialog and then calls onSubmit. The cancel
 * button, the back key and an outside tap go through the dialog's cancel path to onCancel.
 */
package com.rentalio.ywyd.core.view.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.rentalio.ywyd.core.view.pickerview.configure.PickerOptions;
import com.rentalio.ywyd.core.view.wheel.WheelView;
import com.rentalio.ywyd.databinding.IncludePickerviewTopbarBinding;

/**
 * 选择器基类：底部弹出的对话框，上方为取消/标题/确定栏，下方为滚轮
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    /**
     * Built from the options' context; subclasses use it to inflate their wheel layouts.
     */
    protected final LayoutInflater inflater;
    /*滚轮放在这里*/
    protected final LinearLayout contentContainer;
    /**
     * Owned by this picker; show, isShowing and dismiss delegate to it.
     */
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        inflater = LayoutInflater.from(options.context);
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);

        // Inflated first, so the top bar stays above any views that subclasses add later.
        IncludePickerviewTopbarBinding topbar = IncludePickerviewTopbarBinding.inflate(inflater, contentContainer, true);
        topbar.rvTopbar.setBackgroundColor(options.bgColorTitle);
        topbar.tvTitle.setText(options.textContentTitle);
        topbar.tvTitle.setTextColor(options.textColorTitle);
        topbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        topbar.btnSubmit.setText(options.textContentConfirm);
        topbar.btnSubmit.setTextColor(options.textColorConfirm);
        topbar.btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        topbar.btnCancel.setText(options.textContentCancel);
        topbar.btnCancel.setTextColor(options.textColorCancel);
        topbar.btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        // Covers only the outside-tap case; the dialog is never made non-cancelable, so the back
        // key still cancels.
        dialog.setCanceledOnTouchOutside(options.cancelable);
        // Every cancel of the dialog, including the cancel button's call below, goes to onCancel.
        dialog.setOnCancelListener(d -> onCancel());
        Window window = dialog.getWindow();
        // getWindow can return null, and in that case the window styling is skipped.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        topbar.btnCancel.setOnClickListener(v -> dialog.cancel());
        topbar.btnSubmit.setOnClickListener(v -> {
            // dismiss, unlike cancel, does not fire the cancel listener, so confirming never
            // triggers onCancel. The wheels still hold their positions when onSubmit reads them.
            dialog.dismiss();
            onSubmit(v);
        });
    }

    /*统一滚轮样式*/
    protected void styleWheel(WheelView wheel) {
        // Text size is in sp; the wheel converts it to pixels.
        wheel.setTextSize(options.textSizeContent);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
    }

    /*点击确定*/
    protected abstract void onSubmit(View v);

    /*取消按钮、返回键或点外部关闭*/
    protected void onCancel() {
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Closes the dialog without calling onCancel, since only a cancel fires that callback.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
