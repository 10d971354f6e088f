/*
 * Gson target for a paged class ranking in which each entry gives a student's avatar URL, name and
 * star count. The envelope follows the same code, msg, data shape as the other list beans, with
 * currentPage, lastPage and perPage beside the entry list.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class ClassRankingBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int currentPage;
        private int lastPage;
        private int perPage;
        private List<DataBean> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getPerPage() {
            return perPage;
        }

        /**
         * Null if the response has no inner "data" key.
         */
        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String avatarUrl;
            private String studentName;
            /**
             * Declared as a String, so Gson reads a numeric JSON value as its text, e.g. 15
             * becomes "15"; it must be parsed before comparing or adding.
             */
            private String starNum;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStarNum() {
                return starNum;
            }
        }
    }
}
