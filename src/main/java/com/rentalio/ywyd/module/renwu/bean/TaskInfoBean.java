/*
 * Holds one task's full info: name, time strings, teacher, creation time, status, description and
 * remarks, plus a list of students and a list of classes. Unlike the other beans here, nested
 * types use a DTO suffix and data is a single object, not a list.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class TaskInfoBean {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String name;
        private String startTime;
        private String endTime;
        private String teacherName;
        private String createTime;
        private int status;
        /**
         * studentList and classList may each be null or empty; each student entry gives two name
         * strings, each class entry only a name.
         */
        private List<StudentListDTO> studentList;
        private List<ClassListDTO> classList;
        private String described;
        private String remarks;

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public List<StudentListDTO> getStudentList() {
            return studentList;
        }

        public List<ClassListDTO> getClassList() {
            return classList;
        }

        public String getDescribed() {
            return described;
        }

        public String getRemarks() {
            return remarks;
        }

        public static class ClassListDTO {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * StudentListDTO has no id, so entries can only be told apart by their names.
         */
        public static class StudentListDTO {

            private String remarksNickname;
            private String nickname;

            public String getRemarksNickname() {
                return remarksNickname;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
