/*
 * Wraps task history in a code/msg envelope: DataBeanX gives an int total next to a list of rows,
 * each holding only a float percentage.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class StudentStudyTaskHistoryBean {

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

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * percentage is a float, so values such as 0.1 are stored inexactly; format it before
             * display and avoid comparing it with ==.
             */
            private float percentage;

            public float getPercentage() {
                return percentage;
            }
        }
    }
}
