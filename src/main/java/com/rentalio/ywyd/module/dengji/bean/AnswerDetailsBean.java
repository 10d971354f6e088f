/*
 * Holds an answer-details reply: a list of paper evaluation questions. Each entry pairs a nested
 * question (option, qtype, title, answer and parse, all text) with an answer, the user's answer
 * and a check flag. Each entry has two answers, one on the entry and one inside the question, and
 * this class does not reconcile them. Only check is writable.
 */
package com.rentalio.ywyd.module.dengji.bean;

import java.util.List;

public class AnswerDetailsBean {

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

        private List<PaperEvaluationQuestionBean> paperEvaluationQuestion;

        public List<PaperEvaluationQuestionBean> getPaperEvaluationQuestion() {
            return paperEvaluationQuestion;
        }

        public static class PaperEvaluationQuestionBean {

            private QuestionBean question;
            private String answer;
            private String userAnswer;
            /**
             * False unless the reply sets it; setCheck changes it in place, so it can hold state
             * on the loaded entry.
             */
            private boolean check;

            public QuestionBean getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class QuestionBean {

                /**
                 * Options arrive as one string; any splitting or parsing happens outside this
                 * class.
                 */
                private String option;
                private String qtype;
                private String title;
                private String answer;
                private String parse;

                public String getOption() {
                    return option;
                }

                public String getQtype() {
                    return qtype;
                }

                public String getTitle() {
                    return title;
                }

                public String getAnswer() {
                    return answer;
                }

                public String getParse() {
                    return parse;
                }
            }
        }
    }
}
