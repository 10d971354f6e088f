/*
 * Wraps one page of task items in a code/msg envelope. DataBeanX holds currentPage, lastPage,
 * perPage and the list of DataBean rows. Each row has a tsId, a title, a materialName, a booksUrl
 * string and three int codes: studentStatus, cType and resourceType. Getters alone are defined, so
 * unfilled fields read as 0 or null.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class StudentStudyTaskDetailsBean {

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

            private int studentStatus;
            private int tsId;
            private String booksUrl;
            /**
             * By the JavaBeans naming rules, getCType maps to a property named CType, not cType,
             * which matters to any tool that binds by property name.
             */
            private int cType;
            private String materialName;
            private String title;
            private int resourceType;

            public int getStudentStatus() {
                return studentStatus;
            }

            public int getTsId() {
                return tsId;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public int getCType() {
                return cType;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getTitle() {
                return title;
            }

            public int getResourceType() {
                return resourceType;
            }
        }
    }
}
