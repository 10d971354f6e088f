/*
 * Gson target for one class's details (name, cover URL, a total count and its id) inside a
 * code/msg envelope. Both levels implement Serializable, which lets AddClassActivity pass the
 * whole bean as an intent extra.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.io.Serializable;

public class ClassDetailsBean implements Serializable {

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

    /**
     * Must stay Serializable as well, or serializing the outer bean for an Intent fails at runtime
     * with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String coverUrl;
        private String name;
        private int total;
        private int id;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public int getId() {
            return id;
        }
    }
}
