/*
 * Holds a paged student list whose keys are in snake_case: data plus current_page, last_page and
 * per_page. Each item has an id, avatar_url, two nicknames, status_val, an in_class integer and a
 * check flag. The check flag is the only field with a setter, so the list can carry selection
 * state on the loaded items.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class TagStudentListBean {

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

        private List<DataBean> data;
        private int current_page;
        private int last_page;
        private int per_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public static class DataBean {

            /**
             * Starts false unless the reply sets it; setCheck flips it in place on the shared
             * item.
             */
            private boolean check;
            /**
             * An integer, not a boolean; its values come from the server and are not interpreted
             * here.
             */
            private int in_class;
            private int id;
            private String avatar_url;
            private String remarks_nickname;
            private String nickname;
            private String status_val;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getIn_class() {
                return in_class;
            }

            public int getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getRemarks_nickname() {
                return remarks_nickname;
            }

            public String getNickname() {
                return nickname;
            }

            public String getStatus_val() {
                return status_val;
            }
        }
    }
}
