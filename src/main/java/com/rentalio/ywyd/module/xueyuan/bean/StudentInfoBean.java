/*
 * Wraps one student's profile in a code/msg envelope. DataBean gives display strings such as
 * avatar, nickname, mobile, sex and grade, three int counters (star, gong, flower), an int age,
 * expirationTime and remarks as strings, and a list of strings in classX. Only getters are
 * present, so every field keeps its Java default until filled by code outside the class.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class StudentInfoBean {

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
        private int star;
        private int gong;
        private int flower;
        private String mobile;
        private String sex;
        private String grade;
        private int age;
        /**
         * expirationTime is a string, not a date type, so ordering or comparing it requires
         * parsing first.
         */
        private String expirationTime;
        private String remarks;
        private List<String> classX;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStar() {
            return star;
        }

        public int getGong() {
            return gong;
        }

        public int getFlower() {
            return flower;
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

        public int getAge() {
            return age;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<String> getClassX() {
            return classX;
        }
    }
}
