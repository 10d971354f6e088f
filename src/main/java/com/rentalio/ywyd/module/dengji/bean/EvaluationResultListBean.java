/*
 * Holds an evaluation result reply: the integers score, right, wrong and paperId, accuracy and
 * consumption as text, and per-question pairs of answer and user answer.
 */
package com.rentalio.ywyd.module.dengji.bean;

import java.util.List;

public class EvaluationResultListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int score;
        /**
         * Kept as the reply's strings; no number parsing happens here.
         */
        private String accuracy;
        private String consumption;
        private int paperId;
        private int right;
        private int wrong;
        private List<PaperEvaluationQuestionBean> paperEvaluationQuestion;

        public int getScore() {
            return score;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getConsumption() {
            return consumption;
        }

        public int getPaperId() {
            return paperId;
        }

        public int getRight() {
            return right;
        }

        public int getWrong() {
            return wrong;
        }

        public List<PaperEvaluationQuestionBean> getPaperEvaluationQuestion() {
            return paperEvaluationQuestion;
        }

        /**
         * Only the two answer strings are mapped; when this is read with Gson, any other keys on
         * each question entry are ignored.
         */
        public static class PaperEvaluationQuestionBean {

            private String answer;
            private String userAnswer;

            public String getAnswer() {
                return answer;
            }

            public String getUserAnswer() {
                return userAnswer;
            }
        }
    }
}
