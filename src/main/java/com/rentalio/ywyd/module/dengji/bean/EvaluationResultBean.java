/*
 * Holds a result reply whose only payload is an evaluationId integer, which is 0 when the key is
 * missing.
 */
package com.rentalio.ywyd.module.dengji.bean;

public class EvaluationResultBean {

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

        private int evaluationId;

        public int getEvaluationId() {
            return evaluationId;
        }
    }
}
