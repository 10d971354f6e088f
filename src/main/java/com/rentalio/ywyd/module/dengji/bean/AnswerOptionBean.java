/*
 * Holds option entries, with no code or message. Each option has a type, option, content, an image
 * path and answer text. Check, answer and userAnswer can be rewritten in place, so selection and
 * answer state can live on the option objects.
 */
package com.rentalio.ywyd.module.dengji.bean;

import java.util.List;

public class AnswerOptionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private boolean check;
        private String type;
        private String answer;
        /**
         * Text here, unlike the integer userAnswer in the answer list; a missing value reads as
         * null.
         */
        private String userAnswer;
        private String option;
        private String content;
        private String imgPathShow;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getType() {
            return type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getOption() {
            return option;
        }

        public String getContent() {
            return content;
        }

        public String getImgPathShow() {
            return imgPathShow;
        }
    }
}
