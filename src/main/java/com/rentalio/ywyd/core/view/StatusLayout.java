/*
 * Overlays a placeholder, loading or network-error panel, inflated from layout_status, onto this
 * frame. The panel is inflated lazily by init on first use, so setShowType, setText and setIcon
 * can be called in any order without calling init first. After setShowType exactly one of the
 * three sections is visible. The retry button reports back through the registered OnRetryListener.
 */
package com.rentalio.ywyd.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.rentalio.ywyd.databinding.LayoutStatusBinding;

/**
 * 状态布局：占位图、加载中、网络错误（layout_status）
 */
public class StatusLayout extends FrameLayout {

    /**
     * Null until init runs; a non-null value is what marks the panel as already inflated.
     */
    private LayoutStatusBinding binding;
    private OnRetryListener retryListener;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*加载状态布局（只加载一次）*/
    public void init() {
        // Guards against inflating and attaching a second panel when init is called again.
        if (binding != null) {
            return;
        }
        binding = LayoutStatusBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // A clickable root consumes touches, so taps on the overlay don't fall through to the
        // views under it.
        binding.getRoot().setClickable(true);
        binding.tvRetry.setOnClickListener(v -> {
            if (retryListener != null) {
                // The layout itself is passed, letting one listener tell several status layouts
                // apart.
                retryListener.onRetry(this);
            }
        });
    }

    public void setShowType(ShowType type) {
        init();
        // Each call shows the panel, then keeps only the section matching type visible; for
        // example LOADING hides the placeholder and error sections.
        binding.getRoot().setVisibility(VISIBLE);
        binding.llStatus.setVisibility(type == ShowType.PLACEHOLDER ? VISIBLE : GONE);
        binding.llLoading.setVisibility(type == ShowType.LOADING ? VISIBLE : GONE);
        binding.llNetWorkError.setVisibility(type == ShowType.NET_WORK_ERROR ? VISIBLE : GONE);
    }

    public void setText(String text) {
        init();
        binding.textView.setText(text);
    }

    public void setIcon(@DrawableRes int id) {
        init();
        binding.ivIcon.setImageResource(id);
    }

    public void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public enum ShowType {
        PLACEHOLDER, LOADING, NET_WORK_ERROR
    }

    /*网络错误时点击重试*/
    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
