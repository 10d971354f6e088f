/*
 * Holds a paged teacher list in camelCase: page numbers and items, where each item has a tId,
 * avatar URL, nickname, mobile, an inClass integer and a check flag. As in the tag student list,
 * only check is writable, which lets a screen keep selection on the items themselves.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.util.List;

public class TagTeacherListBean {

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

            private boolean check;
            private int inClass;
            private int tId;
            private String avatarUrl;
            private String nickName;
            private String mobile;

            public boolean isCheck() {
                return check;
            }

            /**
             * Changes the item in place; false is the default when the key is missing.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getInClass() {
                return inClass;
            }

            /**
             * Named getTId, so bean introspection maps it to a property spelled TId, while
             * field-based deserialization still binds to the field tId.
             */
            public int getTId() {
                return tId;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
