/*
 * Holds a paged list reply: a code and msg, then a page block with page numbers, page size and a
 * list of entries, each with an id, names, counters and three separate status objects. There are
 * no setters or constructors, so every field keeps its Java default (0 or null) unless it is
 * filled from outside these methods.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class QuickCommentsListBean {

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

    /**
     * DataBeanX and DataBean are nested names that other beans in this package reuse for different
     * shapes, so refer to them through QuickCommentsListBean.
     */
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
            private String remarksNickname;
            private String nickname;
            private String className;
            /**
             * hasChildTask and total are plain ints, so an absent value reads as 0 rather than
             * null.
             */
            private int hasChildTask;
            private int total;
            /**
             * status1, status2 and status3 are separate nested objects, each wrapping one int; any
             * of them may be null, so check before calling getStatus().
             */
            private Status1Bean status1;
            private Status2Bean status2;
            private Status3Bean status3;

            public int getId() {
                return id;
            }

            public String getRemarksNickname() {
                return remarksNickname;
            }

            public String getNickname() {
                return nickname;
            }

            public String getClassName() {
                return className;
            }

            public int getHasChildTask() {
                return hasChildTask;
            }

            public int getTotal() {
                return total;
            }

            public Status1Bean getStatus1() {
                return status1;
            }

            public Status2Bean getStatus2() {
                return status2;
            }

            public Status3Bean getStatus3() {
                return status3;
            }

            public static class Status1Bean {

                private int status;

                public int getStatus() {
                    return status;
                }
            }

            public static class Status2Bean {

                private int status;

                public int getStatus() {
                    return status;
                }
            }

            public static class Status3Bean {

                private int status;

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
