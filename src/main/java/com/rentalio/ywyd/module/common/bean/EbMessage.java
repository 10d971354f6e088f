/*
 * An event payload made of a message string and an optional state; the one-argument constructor
 * leaves state null.
 */
package com.rentalio.ywyd.module.common.bean;

public class EbMessage {

    private String msg;
    private String state;

    public EbMessage(String msg) {
        this.msg = msg;
    }

    public EbMessage(String msg, String state) {
        this.msg = msg;
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}
