/*
 * Holds a parsed response with a status code, a message and a data object carrying one integer
 * count, num.
 */
package com.rentalio.ywyd.module.tuozhan.bean;

public class TaskAnswerBean {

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

        private int num;

        public int getNum() {
            return num;
        }
    }
}
