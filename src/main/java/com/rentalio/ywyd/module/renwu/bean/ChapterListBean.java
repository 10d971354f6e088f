/*
 * Holds a response of a code, a message and a list of chapters, each with an id, a name, a nested
 * paper record and a check flag. Apart from check, fields have only getters, so they can be filled
 * only by reflection.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class ChapterListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private PaperBean paper;
        /**
         * Selection state; setCheck is its only writer in this class, and it is the one value the
         * UI can change.
         */
        private boolean check;
        private int chapterId;
        private String name;

        public PaperBean getPaper() {
            return paper;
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

        public String getName() {
            return name;
        }

        public static class PaperBean {

            private int evaluationId;
            private int paperId;
            private int type;

            public int getEvaluationId() {
                return evaluationId;
            }

            public int getPaperId() {
                return paperId;
            }

            public int getType() {
                return type;
            }
        }
    }
}
