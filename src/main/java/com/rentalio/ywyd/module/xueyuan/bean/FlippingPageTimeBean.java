package com.rentalio.ywyd.module.xueyuan.bean;

/**
 * 翻页时间：the second of the recording at which a page (or sentence) was left; the list index is
 * the page.
 */
public class FlippingPageTimeBean {

    private int time;

    public FlippingPageTimeBean(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
