/*
 * Paged response: the code and message wrap DataBeanX, whose current page, last page and page size
 * accompany the resource list.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class ChapterResourceListBean {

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
         * Each resource has a type, content, cover URL, resource id, name, chapter id and check
         * flag; only check has a setter, so the other values cannot be changed here after they are
         * filled.
         */
        public static class DataBean {

            private int type;
            private String content;
            private String coverUrl;
            private int resId;
            private String name;
            /**
             * Selection flag that callers can toggle through setCheck.
             */
            private boolean check;
            private int chapterId;

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getResId() {
                return resId;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getChapterId() {
                return chapterId;
            }
        }
    }
}
