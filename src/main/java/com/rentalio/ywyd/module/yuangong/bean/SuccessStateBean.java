package com.rentalio.ywyd.module.yuangong.bean;

public class SuccessStateBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
