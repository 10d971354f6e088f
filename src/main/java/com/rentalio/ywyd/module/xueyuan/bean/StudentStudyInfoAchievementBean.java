/*
 * Wraps a list of dated tallies in a code/msg envelope: each DataBean pairs a time string with
 * three int counts, star, flower and gong.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class StudentStudyInfoAchievementBean {

    private int code;
    private String msg;
    /**
     * data is a bare list rather than a page object, so there is no currentPage or lastPage to
     * read here.
     */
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

        private String time;
        private int star;
        private int flower;
        private int gong;

        public String getTime() {
            return time;
        }

        public int getStar() {
            return star;
        }

        public int getFlower() {
            return flower;
        }

        public int getGong() {
            return gong;
        }
    }
}
