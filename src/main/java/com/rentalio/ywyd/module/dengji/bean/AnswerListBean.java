/*
 * Holds a question-list reply for answering. Each item has option text, qtype, title, answer and
 * questionId, plus userAnswer and check. These last two have setters, so a screen can record the
 * student's choice on the item.
 */
package com.rentalio.ywyd.module.dengji.bean;

import java.util.List;

public class AnswerListBean {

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

        private String option;
        /**
         * An integer, while the answer fields are strings; whatever sets it must keep to that
         * numeric form, and it is 0 before anything is set.
         */
        private int userAnswer;
        private boolean check;
        private String qtype;
        private String title;
        private String answer;
        private int questionId;

        public String getOption() {
            return option;
        }

        public int getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(int userAnswer) {
            this.userAnswer = userAnswer;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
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

        public int getQuestionId() {
            return questionId;
        }
    }
}
