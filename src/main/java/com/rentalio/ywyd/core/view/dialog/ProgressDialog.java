/*
 * Shows a full-screen loading overlay and fades it in and out. Calling show() on one instance
 * builds a second ProgressDialog and stores it in the dialog field. The calling instance keeps
 * that dialog's background image and centre panel and runs the fade animations on them. The shown
 * dialog's own onWindowFocusChanged loads and starts the spinner drawable. show() must run before
 * dialogDismiss() for the fade-out to play; otherwise dialogDismiss() dismisses directly.
 */
package com.rentalio.ywyd.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.LogUtils;

public class ProgressDialog extends Dialog {
    public Context mContext;
    public CharSequence message;
    public AnimationDrawable spinner;
    public ImageView imageView, imageViewBg;
    public LinearLayout ll_white_bg;
    public ProgressDialog dialog;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The spinner drawable is loaded and bound to the image view only when the spinner field
        // is null; later focus changes just restart it.
        if (spinner == null) {
            spinner = (AnimationDrawable) getContext().getResources().getDrawable(
                    R.drawable.progress_spinner);
            if (imageView == null)
                imageView = findViewById(R.id.spinnerImageView);
            imageView.setImageDrawable(spinner);
        }
        spinner.start();
        LogUtils.e("log===============onWindowFocusChanged======================");
    }

    //设置提示信息
    public void setMessage(CharSequence message) {
        // Null or empty text is ignored, so the previous message stays in place.
        if (message != null && message.length() > 0) {
            this.message = message;
            // On the instance that called show(), the text goes to the dialog it built; on the
            // shown dialog itself, whose dialog field is null, it goes to its own window.
            Dialog target = dialog != null ? dialog : this;
            // The view lookup waits until the window has a decor view, so a call made before
            // content is set only stores the message.
            if (target.getWindow() != null && target.getWindow().peekDecorView() != null) {
                TextView txt = target.findViewById(R.id.message);
                if (txt != null) {
                    txt.setText(message);
                }
            }
        }
    }

    public ProgressDialog show(Context context, String message, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        this.mContext = context;
        this.message = message;
        dialog = new ProgressDialog(mContext, R.style.customProgress);
        // The context must be an Activity; any other context makes this cast throw before anything
        // is shown.
        Activity activity = (Activity) context;
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_dialog);

        // Only null is skipped here, so an empty string still reaches the text view and clears it.
        if (this.message != null) {
            TextView txt = dialog.findViewById(R.id.message);
            txt.setText(this.message);
        }
        //是否可以按“返回键”消失
        dialog.setCancelable(cancelable);
        //点击屏幕Dialog是否消失
        dialog.setCanceledOnTouchOutside(cancelable);
        // This listener runs when the dialog is cancelled by the back key, by an outside tap, or
        // by the background tap handler below, which calls cancel().
        dialog.setOnCancelListener(cancelListener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            int height = 0;
            // From KitKat on, the real display height, which includes the system bar areas, is
            // used; older versions fall back to the resources' display height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                height = dm.heightPixels;
            } else {
                height = mContext.getResources().getDisplayMetrics().heightPixels;
            }
            // MATCH_PARENT width and the measured height make the window fill the screen instead
            // of wrapping the layout.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = height;
            dialog.getWindow().setAttributes(lp);
        }
        //做动画角图片
        imageViewBg = dialog.findViewById(R.id.iv_bg);
        ll_white_bg = dialog.findViewById(R.id.ll_white_bg);
        imageViewBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing spinner and imageView makes onWindowFocusChanged on this instance load
                // and bind a fresh drawable the next time it runs.
                if (spinner != null) {
                    spinner.stop();
                    spinner = null;
                    imageView = null;
                }
                dialog.dismiss();
                // Calling cancel() after dismiss() still fires the OnCancelListener set in show(),
                // so a tap on the background reaches the caller's cancel listener.
                dialog.cancel();
            }
        });
        // Any exception from showing the dialog or starting the fades is swallowed, and the dialog
        // is returned either way.
        try {
            dialog.show();
            hideToShowImage(imageViewBg, 500);
            hideToShowCenter(ll_white_bg, 500);
        } catch (Exception e) {

        }
        return dialog;
    }

    //显示动画逻辑
    public void hideToShowImage(View view, int time) {
        //淡入淡出
        Animation aa = new AlphaAnimation(0f, 0.4f);
        //设置动画播放时间
        aa.setDuration(time);
        //动画结束后保持最终状态
        aa.setFillAfter(true);
        // Runs from alpha 0 to 0.4, so after time ms the background stays at 40% opacity;
        // showToHideImage later fades from that same 0.4 back to 0.
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

    }

    //动画中间显示
    public void hideToShowCenter(View view, int time) {
        //淡入淡出
        Animation aa = new AlphaAnimation(1f, 1f);
        //设置动画播放时间
        aa.setDuration(time);
        //动画结束后保持最终状态
        aa.setFillAfter(true);
        // Alpha 1 to 1 leaves the centre panel fully visible; the panel only carries a held
        // animation until showToHideCenter starts its 1-to-0 fade on it.
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

    }

    //动画中间消失
    public void showToHideCenter(View view, int time) {
        //淡入淡出
        Animation aa = new AlphaAnimation(1f, 0f);
        //设置动画播放时间
        aa.setDuration(time);
        //动画结束后保持最终状态
        aa.setFillAfter(true);
        aa.setInterpolator(new AccelerateInterpolator()); //设置动画插入器
        //动画执行
        view.startAnimation(aa);
        //设置动画播放监听
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the centre panel has faded out, the spinner is stopped and cleared and the
                // dialog is dismissed without cancel(), so the OnCancelListener does not run on
                // this path.
                if (spinner != null) {
                    spinner.stop();
                    spinner = null;
                    imageView = null;
                }
                dialog.dismiss();
            }
        });
    }

    //动画图标逻辑
    public void showToHideImage(View view, int time) {
        // imageViewBg is null when show() never ran on this instance; then there is nothing to
        // animate, and the dialog, if any, is dismissed at once.
        if (view != null) {
            //淡入淡出
            Animation aa = new AlphaAnimation(0.4f, 0f);

            //设置动画播放时间
            aa.setDuration(time);
            //动画结束后保持最终状态
            aa.setFillAfter(true);

            view.startAnimation(aa);
            aa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Chains the centre fade after the background fade, so the panel starts to
                    // vanish only once the background is transparent.
                    showToHideCenter(ll_white_bg, 700);
                }
            });
        } else {
            if (spinner != null) {
                spinner.stop();
                spinner = null;
                if (imageView != null)
                    imageView = null;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    //动画销毁一个
    public void dialogDismiss() {
        // For example, the background fades from 0.4 to 0 over 400 ms, then the centre fades out
        // over 700 ms, so the dialog is dismissed about 1100 ms after this call.
        showToHideImage(imageViewBg, 400);
    }

}
