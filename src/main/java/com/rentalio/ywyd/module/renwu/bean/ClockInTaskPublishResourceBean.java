/*
 * Holds the settings of a clock-in task to publish: its type, title, textbook id string and two
 * per-day counts. It has no @SerializedName annotations, so Gson would use the snake_case field
 * names themselves as JSON keys, and these match the keys GetTaskInfoListBean reads. Ints left
 * unset stay 0, and strings stay null.
 */
package com.rentalio.ywyd.module.renwu.bean;

public class ClockInTaskPublishResourceBean {

    private int c_type;

    private String title;

    private String textbooks_ids;

    private int day_class_num;

    private int day_repeated_num;

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextbooks_ids() {
        return textbooks_ids;
    }

    public void setTextbooks_ids(String textbooks_ids) {
        this.textbooks_ids = textbooks_ids;
    }

    public int getDay_class_num() {
        return day_class_num;
    }

    public void setDay_class_num(int day_class_num) {
        this.day_class_num = day_class_num;
    }

    public int getDay_repeated_num() {
        return day_repeated_num;
    }

    public void setDay_repeated_num(int day_repeated_num) {
        this.day_repeated_num = day_repeated_num;
    }
}
