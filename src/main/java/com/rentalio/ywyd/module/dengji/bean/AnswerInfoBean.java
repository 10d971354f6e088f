/*
 * Holds a paper summary reply: its name, question number and total score, wrapped in the usual
 * code and message. Every field is read-only and filled by deserialization.
 */
package com.rentalio.ywyd.module.dengji.bean;

public class AnswerInfoBean {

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

        private String name;
        private int paperQuestionNum;
        private int totalScore;

        public String getName() {
            return name;
        }

        public int getPaperQuestionNum() {
            return paperQuestionNum;
        }

        public int getTotalScore() {
            return totalScore;
        }
    }
}
