/*
 * Holds a paged reply of a student's task entries: code, msg and a page block whose list entries
 * each carry an id, a nested task object and a list of class names. With no setters, any field not
 * filled from outside stays 0 or null.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class StudentAllTaskBean {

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

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private TaskBean task;
            /**
             * className is a list of strings, not a single name, so a row may carry several
             * entries or an empty or null list.
             */
            private List<String> className;

            public int getId() {
                return id;
            }

            public TaskBean getTask() {
                return task;
            }

            public List<String> getClassName() {
                return className;
            }

            /**
             * Start and end times are kept as strings exactly as received; nothing here parses or
             * checks them.
             */
            public static class TaskBean {

                private String name;
                private int type;
                private String coverUrl;
                private String startTime;
                private String endTime;

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }
    }
}
