/*
 * Wraps a paged student list in a code/msg envelope with three nested levels. DataBeanXX holds
 * four int counters (zong, zd, gq, yj) beside a DataBeanX page. That page records currentPage,
 * lastPage and perPage and holds the list of DataBean rows. Each row has an id, an int status and
 * a string statusVal, an avatar url, a nickname and a remarks nickname, a mobile, an expiration
 * time and an isExpiration flag. Only getters exist, so unset fields stay 0, false or null.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class StudentManagementBean {

    private int code;
    private String msg;
    /**
     * Reaching a row takes getData() three times, as in getData().getData().getData().get(i); any
     * level left unfilled is null, so each step needs a check.
     */
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private DataBeanX data;
        private int zong;
        private int zd;
        private int gq;
        private int yj;

        public DataBeanX getData() {
            return data;
        }

        public int getZong() {
            return zong;
        }

        public int getZd() {
            return zd;
        }

        public int getGq() {
            return gq;
        }

        public int getYj() {
            return yj;
        }

        public static class DataBeanX {

            /**
             * These three ints default to 0 when not filled, so for an unfilled page a test such
             * as currentPage < lastPage compares 0 with 0 and is false.
             */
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
                private int id;
                private String avatarUrl;
                private String remarksNickname;
                private String nickname;
                private String mobile;
                private String expirationTime;
                private String statusVal;
                private boolean isExpiration;

                public int getStatus() {
                    return status;
                }

                public int getId() {
                    return id;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getRemarksNickname() {
                    return remarksNickname;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getExpirationTime() {
                    return expirationTime;
                }

                public String getStatusVal() {
                    return statusVal;
                }

                /**
                 * The getter is named isIsExpiration after the field isExpiration; renaming either
                 * changes the accessor that callers use.
                 */
                public boolean isIsExpiration() {
                    return isExpiration;
                }
            }
        }
    }
}
