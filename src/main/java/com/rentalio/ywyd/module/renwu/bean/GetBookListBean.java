/*
 * Paged book list: the code and message wrap DataBeanX, which holds the current page, last page,
 * page size and the book entries.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class GetBookListBean {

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
         * Each book has an id, name, cover URL, book type int and nested paper record; unlike the
         * chapter and resource beans, it has no setter and no check flag.
         */
        public static class DataBean {

            private int bookId;
            private String name;
            private PaperBean paper;
            private String coverUrl;
            private int bookType;

            public int getBookId() {
                return bookId;
            }

            public String getName() {
                return name;
            }

            public PaperBean getPaper() {
                return paper;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getBookType() {
                return bookType;
            }

            /**
             * This paper record holds only the evaluation and paper ids, without the type field
             * found in ChapterListBean's paper record.
             */
            public static class PaperBean {

                private int evaluationId;
                private int paperId;

                public int getEvaluationId() {
                    return evaluationId;
                }

                public int getPaperId() {
                    return paperId;
                }
            }
        }
    }
}
