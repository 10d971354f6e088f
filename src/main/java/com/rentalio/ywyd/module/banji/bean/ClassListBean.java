/*
 * Gson target for one page of classes: the paging fields currentPage, lastPage and perPage, then
 * entries with id, cover, name, teacher name and student count. Each entry also carries a check
 * flag with a setter, so a screen can mark entries as selected after parsing.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class ClassListBean {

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

        /**
         * Comparing currentPage with lastPage tells a caller whether another page exists; for
         * example, page 2 of 3 means one more.
         */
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

            private int id;
            private String coverUrl;
            private String name;
            private String teacherName;
            private int totalStudent;
            /**
             * A primitive boolean, so it is false for every entry parsed without a "check" key
             * until setCheck changes it.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getName() {
                return name;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getTotalStudent() {
                return totalStudent;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
