/*
 * Holds a class-details reply: a numeric code, a message and a list of per-student entries, each
 * with a name, avatar, id, a total and a nested child record that gives a completed number. There
 * are only getters, so values arrive by reflective deserialization, and a missing key leaves 0 or
 * null.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class StudentClassDetailsBean {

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

        private String studentName;
        /**
         * Null when the key is absent, so check it before reading the completed number.
         */
        private StudentTaskChildBean studentTaskChild;
        private int total;
        private String avatarUrl;
        private int studentId;

        public String getStudentName() {
            return studentName;
        }

        public StudentTaskChildBean getStudentTaskChild() {
            return studentTaskChild;
        }

        public int getTotal() {
            return total;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getStudentId() {
            return studentId;
        }

        public static class StudentTaskChildBean {

            private int completedNum;

            public int getCompletedNum() {
                return completedNum;
            }
        }
    }
}
