/*
 * Gson model of one work's details: its chapter resource, scores, flower, text and voice comments,
 * work URL and a time dot. Every value is a string, so no number parsing happens on this model;
 * getters only.
 */
package com.rentalio.ywyd.module.mine.bean;

public class WorksDetailsBean {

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

        private ChapterResourceBean chapterResource;
        private String score;
        /**
         * Unlike the other fields, this name is in snake case, so under default Gson naming its
         * JSON key is "teacher_score".
         */
        private String teacher_score;
        /**
         * Flower is a string here, while UserInfoStudentBean keeps its flower count as an int.
         */
        private String flower;
        private String commentText;
        private String commentVoiceUrl;
        private String worksUrl;
        private String timeDot;

        public ChapterResourceBean getChapterResource() {
            return chapterResource;
        }

        public String getScore() {
            return score;
        }

        public String getTeacher_score() {
            return teacher_score;
        }

        public String getFlower() {
            return flower;
        }

        public String getCommentText() {
            return commentText;
        }

        public String getCommentVoiceUrl() {
            return commentVoiceUrl;
        }

        public String getWorksUrl() {
            return worksUrl;
        }

        public String getTimeDot() {
            return timeDot;
        }

        /**
         * A separate nested class from the one in StudentWorksListBean, carrying the name, chapter
         * name and content instead of a type and cover.
         */
        public static class ChapterResourceBean {

            private String name;
            private String chapterName;
            private String content;

            public String getName() {
                return name;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
