/*
 * Gson model of a list reply: code and msg, plus items that each carry a name, id and picture URL.
 * Each item also has a check flag with a setter, so callers can mark items after parsing.
 */
package com.rentalio.ywyd.module.main.bean;

import java.util.List;

public class IndexBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Defaults to false when the JSON has no such key; it is the only field here that can be
         * changed after parsing.
         */
        private boolean check;
        private String name;
        private int id;
        private String picUrl;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
