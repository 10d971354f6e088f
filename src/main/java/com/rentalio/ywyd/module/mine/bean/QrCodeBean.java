/*
 * Gson model whose data holds a single string, kf, alongside the usual code and msg; getters only.
 */
package com.rentalio.ywyd.module.mine.bean;

public class QrCodeBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String kf;

        public String getKf() {
            return kf;
        }
    }
}
