package com.rentalio.ywyd.module.xueyuan.bean;

public class SuccessState2Bean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
