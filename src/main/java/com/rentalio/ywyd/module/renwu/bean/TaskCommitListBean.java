/*
 * Holds a paged list of hand-ins: each row gives a status, a task-student id, avatar, two name
 * strings, a creation time string and a resource type. Paging fields and the row list sit in the
 * nested DataBeanX.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class TaskCommitListBean {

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

            private int status;
            /**
             * taskStudentId is the only id on a row; there is no separate row id field.
             */
            private int taskStudentId;
            private String avatar;
            private String remarksNickname;
            private String nickname;
            /**
             * createTime stays a raw string; no parsing or time zone handling happens here.
             */
            private String createTime;
            /**
             * resourceType is an int and reads 0 when absent.
             */
            private int resourceType;

            public int getStatus() {
                return status;
            }

            public int getTaskStudentId() {
                return taskStudentId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRemarksNickname() {
                return remarksNickname;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getResourceType() {
                return resourceType;
            }
        }
    }
}
