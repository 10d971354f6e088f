/*
 * Builder-style message dialog. The setters store title, message, button texts, colors and
 * listeners on this instance and return it for chaining. create(theme) then builds a second
 * NormalMessageDialog with the chosen style, inflates the layout, applies the stored values to it
 * and returns that new dialog. Configuration must therefore come before create; changes made
 * afterwards do not reach the returned dialog. Button taps only call the stored listener with the
 * created dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, so any dismissal is up to the listener.
 */
package com.rentalio.ywyd.module.common.dialog.error;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.Utils;

/**
 *@func 权限个人信息提醒弹窗
 */
public class NormalMessageDialog extends Dialog {
    private TextView tvConfirm, tvCancel, tvTitle, tvMessage;
    private Context context;
    /**
     * The default is false, so the dialog cannot be cancelled by back or outside taps unless
     * setCancle(true) is called.
     */
    private boolean cancel = false;
    private String title;
    private String message;
    private static final String IS_SET_GRAY = "true";
    private String confirmBtnText;
    private String cancelBtnText;
    private OnClickListener confirmBtnClickListener;
    private OnClickListener cancelBtnClickListener;
    /**
     * -1 means no color was given, and the layout's own text color is kept. Any other value is
     * passed to Utils.getColor.
     */
    private int confirmBtnColor = -1;
    private int cancelBtnColor = -1;
    /**
     * The most recently created dialog. The click handlers read this field when tapped, so after a
     * second create() the buttons of an earlier dialog report the newer one.
     */
    private NormalMessageDialog dialog;

    public NormalMessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NormalMessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * set whether the created dialog can be cancelled
     *
     * @param isCancle true to make the dialog cancelable
     * @return this
     */
    public NormalMessageDialog setCancle(boolean isCancle) {
        this.cancel = isCancle;
        return this;
    }

    /**
     * set the title of dialog
     *
     * @param title
     */
    public NormalMessageDialog setTitle(String title) {
        // This String overload only stores the text for create(). It does not call
        // Dialog.setTitle, so nothing on screen changes when it is used alone.
        this.title = title;
        return this;
    }

    /**
     * set the message of dialog
     *
     * @param message
     */
    public NormalMessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 确定按钮
     *
     * @param confirmText
     * @param confirmBtnColor
     * @return
     */
    public NormalMessageDialog setConfirmButton(String confirmText, int confirmBtnColor, OnClickListener listener) {
        this.confirmBtnText = confirmText;
        this.confirmBtnColor = confirmBtnColor;
        this.confirmBtnClickListener = listener;
        return this;
    }

    /**
     * 取消按钮
     *
     * @param cancleText
     * @param cancelBtnColor
     * @param listener
     * @return
     */
    public NormalMessageDialog setCancelButton(String cancleText, int cancelBtnColor, OnClickListener listener) {
        this.cancelBtnText = cancleText;
        this.cancelBtnColor = cancelBtnColor;
        this.cancelBtnClickListener = listener;
        return this;
    }


    /**
     * creat a dialog with customized style
     *
     * @return NormalMessageDialog
     */
    public NormalMessageDialog create(int theme) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A theme of 0 selects the default dialog_message_normal style.
        if (theme == 0) {
            dialog = new NormalMessageDialog(context, R.style.dialog_message_normal);// 创建自定义样式dialog
        } else {
            dialog = new NormalMessageDialog(context, theme);
        }
        View view = inflater.inflate(R.layout.dialog_normal_message_permission, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Window animations are applied on the created dialog, not on this builder instance.
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMessage = view.findViewById(R.id.tv_message);


        // Title and message go through TextUtil.isEmptyConvert, so unset (null) fields still reach
        // setText in converted form.
        tvTitle.setText(TextUtil.isEmptyConvert(title));

        tvMessage.setText(TextUtil.isEmptyConvert(message));


        // If no button text was set, setText(null) leaves the button label empty.
        tvConfirm.setText(confirmBtnText);
            /*设置按钮*/
        tvCancel.setText(cancelBtnText);

        if (this.cancelBtnColor != -1) {
            tvCancel.setTextColor(Utils.getColor(context, cancelBtnColor));
        }
        if (this.confirmBtnColor != -1) {
            tvConfirm.setTextColor(Utils.getColor(context, confirmBtnColor));
        }
        // The click does not dismiss the dialog; with no listener set, a tap does nothing.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmBtnClickListener != null) {
                    confirmBtnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelBtnClickListener != null) {
                    cancelBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }

            }
        });
        dialog.setContentView(view);
        // The stored flag is copied onto the created dialog; setCancle after create has no effect
        // on it.
        if (!cancel) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        return dialog;
    }
}
