/*
 * Holds a paged list of class-teacher links. DataBeanX gives the page numbers and the items. Each
 * item joins a class id and a teacher id with a nested student record, a nested teacher record, a
 * teacherType and an expiration flag. The student record is the only part with a setter, for its
 * check flag, so a screen can mark selections in place on the loaded objects while every other
 * value stays as it was deserialized. Getters follow the JavaBean pattern, with isExpiration and
 * isCheck for the booleans.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class StudentTeacherListBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int currentPage;
        private int lastPage;
        private int perPage;
        private List<DataBean> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getPerPage() {
            return perPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int classId;
            private int teacherId;
            private StudentBean student;
            private TeacherBean teacher;
            private int teacherType;
            /**
             * Read through isExpiration; it is false when the key is missing.
             */
            private boolean expiration;

            public int getClassId() {
                return classId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public StudentBean getStudent() {
                return student;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public int getTeacherType() {
                return teacherType;
            }

            public boolean isExpiration() {
                return expiration;
            }

            public static class StudentBean {

                private int id;
                private String avatarUrl;
                private String remarksNickname;
                private String nickname;
                private String mobile;
                /**
                 * Kept as text, separate from the boolean expiration flag on the enclosing item.
                 */
                private String expirationTime;
                private String statusVal;
                /**
                 * This is the only writable field in this file. A missing key leaves it false, and
                 * setCheck changes it on the shared object, so any view holding the same item sees
                 * the change.
                 */
                private boolean check;

                public int getId() {
                    return id;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getRemarksNickname() {
                    return remarksNickname;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getExpirationTime() {
                    return expirationTime;
                }

                public String getStatusVal() {
                    return statusVal;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Mutates this instance in place. Nothing else in the class resets it, so clearing
                 * a selection means calling this with false on each item.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            public static class TeacherBean {

                private String avatar;
                private String nickName;
                private String mobile;
                private int status;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
