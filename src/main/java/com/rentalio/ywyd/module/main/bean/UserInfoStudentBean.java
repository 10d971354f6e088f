/*
 * Gson model of the student profile reply: avatar, nickname, mobile, sex and grade, the star,
 * flower and gong counts, and an expiration time. It has getters only and no parsing logic.
 */
package com.rentalio.ywyd.module.main.bean;

public class UserInfoStudentBean {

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

        private String avatar;
        private String nickname;
        /**
         * These int counts become 0 when their key is missing, so a missing count cannot be told
         * apart from a real zero.
         */
        private int star;
        private int flower;
        private int gong;
        private String mobile;
        /**
         * Sex is kept as the server's text, not as a numeric code.
         */
        private String sex;
        private String grade;
        /**
         * The expiration time is kept as a string, with no date parsing.
         */
        private String expirationTime;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStar() {
            return star;
        }

        public int getFlower() {
            return flower;
        }

        public int getGong() {
            return gong;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getGrade() {
            return grade;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
