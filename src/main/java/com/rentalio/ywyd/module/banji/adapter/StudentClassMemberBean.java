/*
 * Gson target for a response listing a class's members as two lists, teachers and students, inside
 * a code/msg envelope. Gson fills fields by reflection from JSON keys that match the field names
 * exactly, so renaming a field changes which key it reads. The envelope and TeacherListBean only
 * have getters. StudentListBean also has setters, so its entries can be changed after parsing.
 */
package com.rentalio.ywyd.module.banji.adapter;

import java.util.List;

public class StudentClassMemberBean {

    /**
     * Primitive, so it reads 0 if the response lacks a "code" key.
     */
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

        /**
         * Either list is null when its key is absent from the JSON; Gson does not substitute an
         * empty list.
         */
        private List<TeacherListBean> teacherList;
        private List<StudentListBean> studentList;

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public static class TeacherListBean {

            /**
             * Read from the JSON key "tId" and exposed as getTId.
             */
            private int tId;
            private String avatar;
            private String nickName;
            private int type;
            private int teacherType;
            private String sex;

            public int getTId() {
                return tId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getType() {
                return type;
            }

            public int getTeacherType() {
                return teacherType;
            }

            public String getSex() {
                return sex;
            }
        }

        public static class StudentListBean {

            /**
             * Holds both tId and id, and both nickName and nickname; each maps its own JSON key by
             * exact case, so a response may fill one of a pair and leave the other at 0 or null.
             */
            private int tId;
            private int id;
            private String avatar;
            private String nickName;
            private String nickname;
            private int type;
            private int teacherType;
            private String sex;

            public int getTId() {
                return tId;
            }

            /**
             * Setters exist for tId, avatar, nickName, type, teacherType and sex, so code can fill
             * these after parsing.
             */
            public void setTId(int tId) {
                this.tId = tId;
            }

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Reads the lower-case "nickname" key, which is separate from getNickName's
             * "nickName".
             */
            public String getNickname() {
                return nickname;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTeacherType() {
                return teacherType;
            }

            public void setTeacherType(int teacherType) {
                this.teacherType = teacherType;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
