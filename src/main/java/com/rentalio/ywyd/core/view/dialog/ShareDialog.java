/*
 * Shows a bottom sheet with three share targets and a cancel button, sliding it up on show and
 * down before dismissal. The dialog, its item views, the isDismiss flag and the three item
 * listeners are static, so every instance and every call to show() share them. A new show()
 * replaces the dialog that the slide-down and item handlers act on. Listeners must be set through
 * the instance setters before an item is tapped, since the handlers call them without a null
 * check. Each close path shown here runs slideToDown, whose end callback dismisses the current
 * dialog.
 */
package com.rentalio.ywyd.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalio.ywyd.R;

public class ShareDialog extends Dialog {


    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Keeps a copy of the flag in this class because onTouchEvent below needs to read it.
        mCanceledOnTouchOutside = cancel;
    }

    private static ShareDialog dialog;
    public static LinearLayout ll_share_qq, ll_share_wechat_friend, ll_share_wechat_space;
    public static TextView tv_cancel;
    private static boolean isDismiss;
    /**
     * True by default; show() overwrites it through setCanceledOnTouchOutside.
     */
    private boolean mCanceledOnTouchOutside = true;

    public static ShareDialog show(Context context, boolean canceledOnTouchOutside) {
        dialog = new ShareDialog(context);
        dialog.setContentView(R.layout.dialog_share);
        // With cancelable false, the back key cannot close the sheet and Dialog's own
        // outside-touch cancel is off, which leaves outside taps to the onTouchEvent override.
        dialog.setCancelable(false);
        //点击屏幕Dialog是否消失
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pins the window to the bottom edge at full width and content height; clearing the
        // background drawable below leaves only the layout visible.
        lp.gravity = Gravity.BOTTOM;
        lp.height = height;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(null);
        ll_share_qq = dialog.findViewById(R.id.ll_share_qq);
        ll_share_wechat_friend = dialog.findViewById(R.id.ll_share_wechat_friend);
        ll_share_wechat_space = dialog.findViewById(R.id.ll_share_wechat_space);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ll_share_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                // The listener runs right away while the sheet is still sliding; the dismissal
                // follows when the 200 ms slide ends.
                mOnQQClickListener.onItemClick(v);
            }
        });
        ll_share_wechat_friend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                mOnWeChatFriendClickListener.onItemClick(v);
            }
        });
        ll_share_wechat_space.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                mOnWeChatSpaceClickListener.onItemClick(v);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
            }
        });
        // The sheet is shown before slideToUp starts. isDismiss is reset so that an outside tap on
        // this new sheet can start the slide-down again.
        dialog.show();
        isDismiss = false;
        slideToUp(dialog.getWindow().findViewById(R.id.bottom_dialog_layout)); // 开始动画
        return dialog;
    }

    //微信朋友圈分享接口
    private static OnWeChatSpaceClickListener mOnWeChatSpaceClickListener;

    //设置朋友圈单击事件
    public void setWeChatSpaceClickListener(OnWeChatSpaceClickListener mListener) {
        // This assigns the static field, so the listener applies to every sheet shown afterwards,
        // not only to this instance.
        this.mOnWeChatSpaceClickListener = mListener;
    }

    //朋友圈分享回调  
    public interface OnWeChatSpaceClickListener {
        public void onItemClick(View v);  //单击事件  
    }

    //微信朋友分享接口
    private static OnWeChatFriendClickListener mOnWeChatFriendClickListener;

    //设置朋友单击事件
    public void setWeChatFriendClickListener(OnWeChatFriendClickListener mListener) {
        this.mOnWeChatFriendClickListener = mListener;
    }

    //微信朋友分享回调  
    public interface OnWeChatFriendClickListener {
        public void onItemClick(View v);  //单击事件
    }

    //QQ分享接口
    private static OnQQClickListener mOnQQClickListener;

    //设置QQ单击事件
    public void setQQClickListener(OnQQClickListener mListener) {
        this.mOnQQClickListener = mListener;
    }

    //QQ分享回调
    public interface OnQQClickListener {
        public void onItemClick(View v);  //单击事件 
    }

    //点击屏幕消失  
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Replaces Dialog's default outside-touch handling and honours canceledOnTouchOutside.
        // The sheet slides down and dismisses at the end of the animation.
        // isDismiss stops further outside taps from restarting the slide. Returning false leaves
        // the event unconsumed.
        if (mCanceledOnTouchOutside && isOutOfBounds(getContext(), event) && !isDismiss) {
            slideToDown(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
            // isDismiss is set only on this path; the item and cancel button handlers slide the
            // sheet down without setting it.
            isDismiss = true;
        }
        return false;
    }

    //判断触摸点是否在窗口外
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // The coordinates are relative to the dialog window, so anything below zero or beyond the
        // decor view's size lies outside it.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // The slop widens the window by that many pixels on every side. If the slop were 16 on a
        // decor view 1080 wide, x = -10 counts as inside, while x = -20 or x = 1100 counts as
        // outside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    //dialog向上滑出动画  
    public static void slideToUp(View view) {
        // Moves the view from one full own height below its place (a Y delta of 1.0 of itself) up
        // to 0 over 300 ms; fillAfter keeps it at the final position.
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
        slide.setAnimationListener(new TranslateAnimation.AnimationListener() {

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

    //dialog向下滑出动画  
    public static void slideToDown(View view) {

        // The reverse of slideToUp: the view moves from 0 to one own height down in 200 ms, and
        // the dialog is dismissed at the end.
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
        slide.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses the static dialog, which is the sheet from the latest show(), no
                // matter which view was animated.
                dialog.dismiss();
            }
        });
    }

}
