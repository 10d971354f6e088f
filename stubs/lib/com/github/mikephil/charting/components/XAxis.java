// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis of a bar chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelCount = 6;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** At most this many labels are drawn. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(1, count);
    }

    public int getLabelCount() {
        return labelCount;
    }
}
