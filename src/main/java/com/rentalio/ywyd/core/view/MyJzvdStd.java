/*
 * Each override first runs JzvdStd's own handling and then forwards the event to an optional
 * listener, which may be null or replaced at any time; with no listener the player behaves as
 * plain JzvdStd.
 */
package com.rentalio.ywyd.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that reports play, pause, progress, error and completion to a JzVideoListener.
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * A single listener; setting a new one replaces the old one.
     */
    private JzVideoListener jzVideoListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (jzVideoListener != null) {
            // Fires from onStatePlaying, that is on each change into the playing state, not only
            // after a tap.
            jzVideoListener.playClick();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (jzVideoListener != null) {
            // Likewise fires on each change into the paused state.
            jzVideoListener.pauseClick();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (jzVideoListener != null) {
            // Passes through the player's periodic progress report unchanged.
            jzVideoListener.onProgress(progress, position, duration);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only drags by the user are forwarded; seek bar changes made by playback itself are not.
        if (fromUser && jzVideoListener != null) {
            jzVideoListener.onProgressChanged(progress);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (jzVideoListener != null) {
            // Reported after the base player has switched to its error state.
            jzVideoListener.onError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (jzVideoListener != null) {
            // Sent when playback reaches the end on its own.
            jzVideoListener.onStateAutoComplete();
        }
    }

    /**
     * All six methods must be implemented; each is called after the base player has handled the
     * event.
     */
    public interface JzVideoListener {
        void playClick();

        void pauseClick();

        void onProgress(int progress, long position, long duration);

        void onProgressChanged(int progress);

        void onError();

        void onStateAutoComplete();
    }
}
