package com.rentalio.ywyd.module.yuangong.bean;

public class EmployeeInfoStatisticsBean {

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

        private int total;
        private int deactivatedTotal;

        public int getTotal() {
            return total;
        }

        public int getDeactivatedTotal() {
            return deactivatedTotal;
        }
    }
}
