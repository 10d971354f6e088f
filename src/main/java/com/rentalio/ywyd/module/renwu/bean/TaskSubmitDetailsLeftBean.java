/*
 * Holds one summary object with a name, cover, material name and three int counts, under a code
 * and msg.
 */
package com.rentalio.ywyd.module.renwu.bean;

public class TaskSubmitDetailsLeftBean {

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

        private String name;
        private String cover;
        private String materialName;
        /**
         * submittedSum, checkSum and checkTotal are plain ints with no check that one stays below
         * another, and read 0 when absent.
         */
        private int submittedSum;
        private int checkSum;
        private int checkTotal;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getMaterialName() {
            return materialName;
        }

        public int getSubmittedSum() {
            return submittedSum;
        }

        public int getCheckSum() {
            return checkSum;
        }

        public int getCheckTotal() {
            return checkTotal;
        }
    }
}
