/*
 * Holds a student's task list grouped by task: each group carries a title, status, name, type,
 * start and end time strings, a description and its own list of item rows with material name, book
 * url, status, ids and a rejection reason.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class StudentMyTaskListBean {

    private int code;
    private String msg;
    /**
     * data is a plain list of groups, not a paged block, so there are no page numbers to follow;
     * it may be null or empty.
     */
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {

        private String title;
        private List<DataBean> data;
        private int status;
        private String name;
        private int taskType;
        private String startTime;
        private String endTime;
        private String described;

        public String getTitle() {
            return title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDescribed() {
            return described;
        }

        /**
         * Item rows repeat most fields of StudentAllTaskDetailsBean rows but lack cType and
         * taskStatus, so the two row types can't be swapped.
         */
        public static class DataBean {

            private String materialName;
            private String booksUrl;
            /**
             * studentStatus and tsId are ints, so a missing value reads as 0.
             */
            private int studentStatus;
            private String openingTime;
            private String textbooksIds;
            private int id;
            private int tsId;
            private String rejectedReason;

            public String getMaterialName() {
                return materialName;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public int getStudentStatus() {
                return studentStatus;
            }

            public String getOpeningTime() {
                return openingTime;
            }

            public String getTextbooksIds() {
                return textbooksIds;
            }

            public int getId() {
                return id;
            }

            public int getTsId() {
                return tsId;
            }

            public String getRejectedReason() {
                return rejectedReason;
            }
        }
    }
}
