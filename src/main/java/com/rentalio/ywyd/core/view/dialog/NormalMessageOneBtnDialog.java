/*
 * Builds a one-button message dialog. Builder collects a title, a message, a confirm listener and
 * a cancelable flag, and create(style) inflates the layout, fills both text views and wires the
 * single button. Title and message are copied into the views when create() runs. The confirm
 * listener field is read on each click, so a later setConfirmButton call changes what an existing
 * dialog's button does. Nothing in create() dismisses the dialog, so the confirm listener has to
 * close it.
 */
package com.rentalio.ywyd.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.TextUtil;

/**
 * Built only through Builder.create(). Each create() builds a new dialog with its own three text
 * views, held in local variables.
 */
public class NormalMessageOneBtnDialog extends Dialog {

    public NormalMessageOneBtnDialog(Context context) {
        super(context);
    }

    public NormalMessageOneBtnDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title, message;
        private DialogInterface.OnClickListener confirm_btnClickListener;
        private boolean cancel = false;//点击其他区域是否消失,默认不消失，也就是点击其他区域不会消失

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirm_btnClickListener = listener;
            return this;
        }

        public NormalMessageOneBtnDialog create(int style) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final NormalMessageOneBtnDialog dialog;
            TextView tv_i_know, tv_title, tv_message;
            // A style of 0 selects the dialog_message_normal theme; any other value is passed
            // through unchanged as a theme resource id.
            if (style == 0) {
                dialog = new NormalMessageOneBtnDialog(context, R.style.dialog_message_normal);
            } else {
                dialog = new NormalMessageOneBtnDialog(context, style);
            }
            View layout = inflater.inflate(R.layout.dialog_normal_message_one_btn, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            tv_i_know = layout.findViewById(R.id.tv_i_know);
            tv_title = layout.findViewById(R.id.tv_title);
            tv_message = layout.findViewById(R.id.tv_message);
            tv_title.setText(TextUtil.isEmptyConvert(title));
            tv_message.setText(TextUtil.isEmptyConvert(message));
            // The lambda reads the builder's listener field at click time and passes this dialog
            // with BUTTON_POSITIVE; with no listener set, the tap does nothing and the dialog
            // stays open.
            tv_i_know.setOnClickListener(view -> {
                if (confirm_btnClickListener != null) {
                    confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.setContentView(layout);
            // With cancel false, neither the back key nor a tap outside can cancel the dialog, so
            // it closes only through code such as the confirm listener.
            if (!cancel) {
                dialog.setCancelable(false);
            } else
                dialog.setCancelable(true);
            return dialog;
        }
    }
}
