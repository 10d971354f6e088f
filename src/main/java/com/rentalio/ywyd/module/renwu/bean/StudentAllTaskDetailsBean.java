/*
 * Holds one task's details: a code, a list of item rows, each with status ints, ids, names, urls
 * and time strings, and a taskInfo object with the task's start and end times. Unlike the paged
 * beans here, the data block has no page fields and the reply has no msg.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class StudentAllTaskDetailsBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * taskInfo sits beside the row list rather than inside each row, so the time window is
         * read once per reply.
         */
        private TaskInfoBean taskInfo;

        public List<DataBean> getData() {
            return data;
        }

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public static class DataBean {

            private int studentStatus;
            private String openingTime;
            private String textbooksIds;
            private int id;
            private int tsId;
            private String materialName;
            private String rejectedReason;
            private String booksUrl;
            /**
             * The cType field is exposed as getCType; like every int here it reads 0 when absent.
             */
            private int cType;
            /**
             * taskStatus is camel case here, while StudentTaskDetailsBean names its field
             * task_status.
             */
            private int taskStatus;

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

            public String getMaterialName() {
                return materialName;
            }

            public String getRejectedReason() {
                return rejectedReason;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public int getCType() {
                return cType;
            }

            public int getTaskStatus() {
                return taskStatus;
            }
        }

        public static class TaskInfoBean {

            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
