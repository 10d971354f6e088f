/*
 * Gson model of one page of student works. DataBeanX holds the paging numbers and the item list.
 * Each item has a work id, a nested chapter resource with name, type and cover URL, a creation
 * time and a local check flag.
 */
package com.rentalio.ywyd.module.mine.bean;

import java.util.List;

public class StudentWorksListBean {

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

        /**
         * The paging values are plain ints, so any that are missing from the JSON become 0.
         */
        private int currentPage;
        private int lastPage;
        private int perPage;
        /**
         * The list stays null, not empty, when the data object has no "data" key.
         */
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

            /**
             * With default Gson naming, the JSON key must be exactly "wId" for this field to fill.
             */
            private int wId;
            private ChapterResourceBean chapterResource;
            /**
             * The check flag is the only mutable field, set through setCheck, and defaults to
             * false.
             */
            private boolean check;
            private String createTime;

            public int getWId() {
                return wId;
            }

            public ChapterResourceBean getChapterResource() {
                return chapterResource;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getCreateTime() {
                return createTime;
            }

            public static class ChapterResourceBean {

                private String name;
                /**
                 * The type is stored as a bare int with no named constants here.
                 */
                private int type;
                private String coverUrl;

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }
            }
        }
    }
}
