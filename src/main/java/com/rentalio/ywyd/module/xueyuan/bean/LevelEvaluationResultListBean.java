/*
 * Carries one evaluation result inside a code/msg envelope. DataBean gathers the paper's
 * descriptive strings in PaperBean, an int score, counts of right and wrong answers, consumption,
 * accuracy and createTime as strings, and a list of per-question answer pairs. The class defines
 * only getters, so each field keeps its Java default (0, or null for objects and lists) unless
 * code outside the class sets it.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class LevelEvaluationResultListBean {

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

        private PaperBean paper;
        private int score;
        /**
         * consumption and accuracy are strings, not numbers, so any arithmetic or comparison on
         * them needs parsing first.
         */
        private String consumption;
        private String createTime;
        /**
         * right and wrong are separate ints; nothing here ties them to the size of
         * paperEvaluationQuestion, so right plus wrong need not equal that list's length.
         */
        private int right;
        private int wrong;
        private List<PaperEvaluationQuestionBean> paperEvaluationQuestion;
        private String accuracy;

        public PaperBean getPaper() {
            return paper;
        }

        public int getScore() {
            return score;
        }

        public String getConsumption() {
            return consumption;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getAccuracy() {
            return accuracy;
        }

        /**
         * Each entry pairs the expected answer with the student's answer as plain strings; this
         * class does no comparison between them.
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

        public static class PaperBean {

            private String level;
            private String name;
            private String bookName;
            private String chapterName;

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getBookName() {
                return bookName;
            }

            public String getChapterName() {
                return chapterName;
            }
        }
    }
}
