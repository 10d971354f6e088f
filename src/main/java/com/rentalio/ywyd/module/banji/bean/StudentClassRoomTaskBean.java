/*
 * Holds a paged list of class-room tasks. The outer data object, DataBeanX, carries the current,
 * last and per-page numbers plus the page's items. Each item has an id, name, teacher name, cover
 * URL, and creation, start and end times as strings. Only the items implement Serializable, so a
 * single item can be serialized on its own while the wrappers cannot.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.io.Serializable;
import java.util.List;

public class StudentClassRoomTaskBean {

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

        public static class DataBean implements Serializable {

            private int id;
            private String name;
            private String createTime;
            private String teacherName;
            private String coverUrl;
            /**
             * Times stay as the reply's strings; no parsing or time-zone handling happens here.
             */
            private String startTime;
            private String endTime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTeacherName() {
                return teacherName;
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
