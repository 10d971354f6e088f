/*
 * Holds one page of evaluation records under a code field, with no msg. DataBeanX carries
 * currentPage, lastPage and perPage plus the list of DataBean rows. Each row links an evaluationId
 * and a paperId with an int score, a gong count and a createTime string, and embeds a PaperBean
 * with the paper's int type, name and book name. Only getters exist, so unset fields read as 0 or
 * null.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class StudentStudyEvaluationBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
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

            private PaperBean paper;
            private int evaluationId;
            private int paperId;
            private int score;
            /**
             * createTime is a string, so sorting rows by it compares text, not dates.
             */
            private String createTime;
            private int gong;

            public PaperBean getPaper() {
                return paper;
            }

            public int getEvaluationId() {
                return evaluationId;
            }

            public int getPaperId() {
                return paperId;
            }

            public int getScore() {
                return score;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGong() {
                return gong;
            }

            public static class PaperBean {

                /**
                 * type is a bare int; this class defines no constants for its values.
                 */
                private int type;
                private String name;
                private String bookName;

                public int getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getBookName() {
                    return bookName;
                }
            }
        }
    }
}
