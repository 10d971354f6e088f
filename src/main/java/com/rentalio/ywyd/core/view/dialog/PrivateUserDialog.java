/*
 * Builds a consent dialog with agree and quit buttons that report to an OnDialogClickListener. Its
 * message has two clickable ranges, and each range opens a web page in WebLinkActivity with a
 * title. create() stores the new dialog in the builder's dialog field, and the button lambdas read
 * that field and the listener field only when tapped. After a second create() on the same builder,
 * the buttons of both dialogs pass the newer dialog. Neither button dismisses anything itself; the
 * listener decides what happens to the dialog.
 */
package com.rentalio.ywyd.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.module.web.WebLinkActivity;

public class PrivateUserDialog extends Dialog {

    public PrivateUserDialog(@NonNull Context context) {
        super(context);
    }

    public PrivateUserDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        /**
         * Defaults to false, so unless setCancel(true) is called, neither the back key nor an
         * outside tap can cancel the dialog.
         */
        private boolean cancel;
        private Context mContext;
        private OnDialogClickListener listener;
        private PrivateUserDialog dialog;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PrivateUserDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new PrivateUserDialog(mContext, R.style.dialog_normal);
            View layout = inflater.inflate(R.layout.dialog_private_user, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            TextView tvAgree = layout.findViewById(R.id.tvAgree);
            TextView tvQuit = layout.findViewById(R.id.tvQuit);
            TextView tvMessage = layout.findViewById(R.id.tvMessage);
            String string = "感谢您使用掌上小清河，为保护您的个人信息和隐私安全，在您使用掌上小清河之前，请仔细阅读《隐私政策》和《用户协议》，" +
                    "我们将按照您同意的各项条款使用您的个人信息，以便为您提供更好服务。";
            // The span offsets below are fixed character indexes into this string, so any edit to
            // the text before or inside the two bracketed titles means recomputing them.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
            //隐私政策：start=43,end=49
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebLinkActivity.start(mContext, "http://203.0.113.10:8086/H5/#/protocol", "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The super call keeps the default link styling; the next two lines then
                    // recolour the link text blue and remove the underline.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_0070f9));
                    ds.setUnderlineText(false);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is later inserted at
            // either of its edges.
            spannableString.setSpan(clickableSpan, 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //用户协议：start=50,end=56
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebLinkActivity.start(mContext, "http://203.0.113.10:8086/H5/#/privacyPolicy", "用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.blue_0070f9));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan1, 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMessage.setText(spannableString);
            // Sets the colour drawn behind a span while it is being pressed.
            tvMessage.setHighlightColor(ContextCompat.getColor(mContext, R.color.white));
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod;
            // without this line both links would do nothing.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgree.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAgree(dialog);
                }
            });
            tvQuit.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onQuite(dialog);
                }
            });
            dialog.setContentView(layout);
            if (!cancel) {
                dialog.setCancelable(false);
            } else
                dialog.setCancelable(true);
            return dialog;
        }

        /**
         * Both callbacks receive the dialog, so the caller can dismiss it or keep it open.
         */
        public interface OnDialogClickListener {

            void onAgree(PrivateUserDialog dialog);

            void onQuite(PrivateUserDialog dialog);

        }
    }
}
