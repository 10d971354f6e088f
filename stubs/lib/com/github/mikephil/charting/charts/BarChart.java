// Stand-in for MPAndroidChart (com.github.mikephil.charting): a View that draws the bars of its
// BarData with an x axis, a left/right y axis line, value labels and x labels from the formatters.
// No touch gestures: scale, drag and pinch settings are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private Legend legend = new Legend();
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;
    private boolean fitBars;
    /**
     * Starts true here, while MPAndroidChart's charts start with the grid background off, so the
     * grey fill shows unless setDrawGridBackground(false) is called.
     */
    private boolean drawGridBackground = true;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The description is stored but never drawn by onDraw; MPAndroidChart draws an enabled
     * description's text in a corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = dp(10);
        float left = getPaddingLeft() + dp(axisLeft.isEnabled() ? 24 : 8);
        float right = getWidth() - getPaddingRight() - dp(axisRight.isEnabled() ? 24 : 8);
        float top = getPaddingTop() + dp(16);
        float bottom = getHeight() - getPaddingBottom() - dp(legend.isEnabled() ? 36 : 20);
        boolean labelsAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (!labelsAtBottom) {
            top += dp(14);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        // With no data this still draws the background and axes, whereas MPAndroidChart draws only
        // its no-data text.
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);

        // Value ranges over all entries.
        float minX = 0, maxX = 0, maxY = 0, minY = 0;
        boolean any = false;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    minX = any ? Math.min(minX, e.getX()) : e.getX();
                    maxX = any ? Math.max(maxX, e.getX()) : e.getX();
                    maxY = any ? Math.max(maxY, e.getY()) : e.getY();
                    minY = any ? Math.min(minY, e.getY()) : Math.min(0, e.getY());
                    any = true;
                }
            }
        }
        Float setMin = axisLeft.getAxisMinimum();
        if (setMin != null) {
            minY = setMin;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        maxY += (maxY - minY) * 0.1f; // room for the value labels
        float half = data == null ? 0.5f : data.getBarWidth() / 2f;
        // Without fitBars this still pads half a unit on each side; MPAndroidChart's BarChart then
        // spans exactly the data's x range, so the outer bars are cut in half.
        float fromX = minX - (fitBars ? half : 0.5f);
        float toX = maxX + (fitBars ? half : 0.5f);
        float xScale = (right - left) / (toX - fromX);
        float yScale = (bottom - top) / (maxY - minY);

        // Y axes: line plus five labels (and grid lines when asked).
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            float x = axis == axisLeft ? left : right;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            float dir = (axis == axisLeft) == outside ? -1 : 1;
            paint.setTextSize(textSize);
            for (int i = 0; i <= 4; i++) {
                // Labels split the range into four equal steps, where MPAndroidChart rounds the
                // interval to a neat value and takes the label count from the axis.
                float value = minY + (maxY - minY) * i / 4f;
                float y = bottom - (value - minY) * yScale;
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    paint.setStrokeWidth(dp(0.5f));
                    canvas.drawLine(left, y, right, y, paint);
                }
                paint.setColor(Color.DKGRAY);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value),
                        x + dir * dp(12), y + textSize / 3, paint);
            }
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x, top, x, bottom, paint);
        }

        // Bars with their value labels.
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntries().size(); i++) {
                    BarEntry e = set.getEntries().get(i);
                    float cx = left + (e.getX() - fromX) * xScale;
                    float y0 = bottom - (Math.max(0, minY) - minY) * yScale;
                    float y1 = bottom - (e.getY() - minY) * yScale;
                    rect.set(cx - half * xScale, Math.min(y0, y1), cx + half * xScale, Math.max(y0, y1));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(rect, paint);
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), cx, rect.top - dp(4), paint);
                }
            }
        }

        // X axis: line plus labels at the bars' x values, at most labelCount of them.
        if (xAxis.isEnabled()) {
            float lineY = labelsAtBottom ? bottom : top;
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(left, lineY, right, lineY, paint);
            if (data != null && !data.getDataSets().isEmpty()) {
                java.util.List<BarEntry> entries = data.getDataSets().get(0).getEntries();
                int step = (int) Math.ceil(entries.size() / (double) xAxis.getLabelCount());
                paint.setTextSize(textSize);
                for (int i = 0; i < entries.size(); i += Math.max(1, step)) {
                    float cx = left + (entries.get(i).getX() - fromX) * xScale;
                    if (xAxis.isDrawGridLinesEnabled()) {
                        paint.setColor(Color.LTGRAY);
                        paint.setStrokeWidth(dp(0.5f));
                        canvas.drawLine(cx, top, cx, bottom, paint);
                    }
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entries.get(i).getX()),
                            cx, labelsAtBottom ? lineY + textSize + dp(4) : lineY - dp(4), paint);
                }
            }
        }

        // Legend: one colour square and label per data set, under the chart.
        if (legend.isEnabled() && data != null) {
            float x = left;
            float y = getHeight() - getPaddingBottom() - dp(8);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, y - textSize, x + textSize, y, paint);
                paint.setColor(Color.DKGRAY);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + textSize * 1.5f, y, paint);
                x += textSize * 3 + paint.measureText(label);
            }
        }
    }
}
