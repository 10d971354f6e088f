/*
 * A minimal reply wrapper whose code is text, unlike the integer code in the other replies.
 */
package com.rentalio.ywyd.module.base.bean;

public class BaseBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
