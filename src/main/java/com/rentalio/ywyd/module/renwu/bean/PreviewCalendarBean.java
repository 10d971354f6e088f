/*
 * Pairs a display value, fixed at construction, with a check flag that remains changeable through
 * setCheck.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.Calendar;

public class PreviewCalendarBean {

    private String value;
    private boolean check;

    public PreviewCalendarBean(String value, boolean check) {
        this.value = value;
        this.check = check;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
