/*
 * Holds the student's class list reply; each entry has a cover, a name, a class_id, a num integer
 * and a teacher name. The fields use snake_case, so under field-name binding they match the JSON
 * keys directly, and the getters keep the underscores. Entries are Serializable, but the reply
 * wrapper is not.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.io.Serializable;
import java.util.List;

public class StudentMyClassBean {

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

    public static class DataBean implements Serializable {

        private String class_cover;
        private String class_name;
        private int num;
        private int class_id;
        private String teacher;

        public String getClass_cover() {
            return class_cover;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getNum() {
            return num;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getTeacher() {
            return teacher;
        }
    }
}
