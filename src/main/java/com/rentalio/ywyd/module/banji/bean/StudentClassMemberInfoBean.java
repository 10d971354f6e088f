/*
 * Holds one class member's profile reply. Code and message wrap a single data object with
 * nickname, avatar, sex and age as text, plus the integers star, flower and gong. There are no
 * setters, so every value comes from deserialization; absent numbers read as 0 and absent strings
 * as null.
 */
package com.rentalio.ywyd.module.banji.bean;

public class StudentClassMemberInfoBean {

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

        private String nickName;
        private int star;
        private int flower;
        private int gong;
        private String avatar;
        private String sex;
        private String age;

        public String getNickName() {
            return nickName;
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

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }
    }
}
