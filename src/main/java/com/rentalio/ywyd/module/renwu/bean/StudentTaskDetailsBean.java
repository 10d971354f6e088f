/*
 * Holds a paged list of task item rows; each row carries a text id string, ids, a student status,
 * material name, cType, book url, a title, a task status and an opening time. There is no msg
 * field, only code and data.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class StudentTaskDetailsBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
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

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * textbooksIds is a single string, not a list; any splitting is left to callers.
             */
            private String textbooksIds;
            private int id;
            private int studentStatus;
            private int tsId;
            private String materialName;
            private int cType;
            private String booksUrl;
            private String title;
            /**
             * The field is named task_status and its getter keeps the underscore, getTask_status,
             * unlike taskStatus in StudentAllTaskDetailsBean, so code reading both beans must call
             * each getter by its own name.
             */
            private int task_status;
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

            public int getTsId() {
                return tsId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public int getCType() {
                return cType;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getTask_status() {
                return task_status;
            }

            public String getOpeningTime() {
                return openingTime;
            }
        }
    }
}
