/*
 * Holds a paged list of tasks; each task gives an id, a class id string, name, status, cover url,
 * start and end time strings, class names and remarks.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.io.Serializable;
import java.util.List;

public class TaskListBean {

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

        /**
         * Only DataBean is Serializable, so a single task row can go into an Intent or Bundle
         * extra while the wrapper classes cannot; that works only while its className list is
         * itself a serializable list such as ArrayList.
         */
        public static class DataBean implements Serializable {

            private int id;
            /**
             * classId is one string while className is a list of strings, so the two are not
             * matched one to one here.
             */
            private String classId;
            private String name;
            private int status;
            private String coverUrl;
            private String startTime;
            private String endTime;
            private List<String> className;
            private String remarks;

            public int getId() {
                return id;
            }

            public String getClassId() {
                return classId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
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

            public List<String> getClassName() {
                return className;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
