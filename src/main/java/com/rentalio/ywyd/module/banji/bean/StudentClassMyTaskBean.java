/*
 * Holds a student's task reply for a class. It is one data object with a status, a cover URL and a
 * list of child entries, each carrying an id, title, student status, cType, books URL, opening
 * time and a textbooksIds string. There are no setters, so values are filled only by
 * deserialization.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class StudentClassMyTaskBean {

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

        private int status;
        private String coverUrl;
        /**
         * Null when the reply omits the key, so check it before iterating.
         */
        private List<ChildDataBean> childData;

        public int getStatus() {
            return status;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public List<ChildDataBean> getChildData() {
            return childData;
        }

        public static class ChildDataBean {

            /**
             * A single string rather than a list; any splitting into separate ids happens outside
             * this class.
             */
            private String textbooksIds;
            private int id;
            private int studentStatus;
            private String title;
            private int cType;
            private String booksUrl;
            private String openingTime;

            public String getTextbooksIds() {
                return textbooksIds;
            }

            public int getId() {
                return id;
            }

            public int getStudentStatus() {
                return studentStatus;
            }

            public String getTitle() {
                return title;
            }

            public int getCType() {
                return cType;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public String getOpeningTime() {
                return openingTime;
            }
        }
    }
}
