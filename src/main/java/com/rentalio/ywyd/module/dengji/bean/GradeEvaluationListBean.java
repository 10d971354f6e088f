/*
 * Holds a list of grade evaluation entries, each with a paperId and a nested paperEvaluation
 * object that holds only an evaluationId.
 */
package com.rentalio.ywyd.module.dengji.bean;

import java.util.List;

public class GradeEvaluationListBean {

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

        /**
         * Null when the entry has no paperEvaluation key, so check it before reading evaluationId.
         */
        private PaperEvaluationBean paperEvaluation;
        private int paperId;

        public PaperEvaluationBean getPaperEvaluation() {
            return paperEvaluation;
        }

        public int getPaperId() {
            return paperId;
        }

        public static class PaperEvaluationBean {

            private int evaluationId;

            public int getEvaluationId() {
                return evaluationId;
            }
        }
    }
}
