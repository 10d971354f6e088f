/*
 * Clips the image to the view's bounds with all four corners rounded by 6 dp, rebuilding the path
 * when the size changes; unlike the circle view it keeps whatever scale type is set.
 */
package com.rentalio.ywyd.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 四角圆角图片（封面）
 */
public class CornerAllImageView extends ImageView {

    private static final float RADIUS_DP = 6f;

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CornerAllImageView(Context context) {
        super(context);
    }

    public CornerAllImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerAllImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is converted to pixels by density: at density 3, 6 dp becomes 18 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip so drawing after this view is unaffected.
        canvas.restoreToCount(save);
    }
}
