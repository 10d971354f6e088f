package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class TaskReviewDetailsBean {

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

        private ChildBean child;
        private String commentScore;
        private String teacherScore;
        private int rewardNum;
        private String textComment;
        private String voiceComment;
        private String content;
        private String timeDot;

        public ChildBean getChild() {
            return child;
        }

        public String getCommentScore() {
            return commentScore;
        }

        public String getTeacherScore() {
            return teacherScore;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public String getTextComment() {
            return textComment;
        }

        public String getVoiceComment() {
            return voiceComment;
        }

        public String getContent() {
            return content;
        }

        public String getTimeDot() {
            return timeDot;
        }

        public static class ChildBean {

            private BookResBean bookRes;

            public BookResBean getBookRes() {
                return bookRes;
            }

            public static class BookResBean {

                private String name;
                private String chapterName;
                private List<ContentBean> content;

                public String getName() {
                    return name;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public List<ContentBean> getContent() {
                    return content;
                }

                public static class ContentBean {

                    private String english;
                    private String imgPathShow;
                    private String audioUrl;

                    public String getEnglish() {
                        return english;
                    }

                    public String getImgPathShow() {
                        return imgPathShow;
                    }

                    public String getAudioUrl() {
                        return audioUrl;
                    }
                }
            }
        }
    }
}
