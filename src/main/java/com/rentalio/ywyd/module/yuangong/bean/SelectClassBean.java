package com.rentalio.ywyd.module.yuangong.bean;

import java.util.List;

public class SelectClassBean {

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

            private Integer isIn;
            private boolean check;
            private int id;
            private String name;
            private int schoolId;
            private String coverUrl;
            private String teacherName;
            private int totalStudentsNum;
            private int total_num;

            public Integer getIsIn() {
                return isIn;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getTotalStudentsNum() {
                return totalStudentsNum;
            }

            public int getTotal_num() {
                return total_num;
            }
        }
    }
}
