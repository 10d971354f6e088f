package com.rentalio.ywyd.module.yuangong.bean;

import java.util.List;

public class EmployeeInfoBean {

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

        private String avatarUrl;
        private String nickName;
        private String age;
        private String sex;
        private List<InclasssBean> inclasss;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public List<InclasssBean> getInclasss() {
            return inclasss;
        }

        public static class InclasssBean {

            private String className;

            public String getClassName() {
                return className;
            }
        }
    }
}
