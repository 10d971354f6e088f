/*
 * Gson target for a paged completion ranking in which each entry carries a student's avatar,
 * nickname, the counts sucTotal and childTotal, and a percentage string. It shares the
 * code/msg/data envelope and paging fields of ClassRankingBean.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class ClassRankingCompleteBean {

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

            private String avatar;
            private String nickname;
            /**
             * Kept as the server's text; nothing in this class computes it from sucTotal and
             * childTotal.
             */
            private String percentage;
            /**
             * Primitive ints read 0 when their key is missing, so any ratio built from sucTotal
             * and childTotal must handle a childTotal of 0.
             */
            private int sucTotal;
            private int childTotal;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPercentage() {
                return percentage;
            }

            public int getSucTotal() {
                return sucTotal;
            }

            public int getChildTotal() {
                return childTotal;
            }
        }
    }
}
