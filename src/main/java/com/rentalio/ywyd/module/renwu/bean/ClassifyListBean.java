/*
 * Two-level classification: each top-level entry has a name, a check flag and a list of children,
 * and each child has its own id, name and check flag. Only the check flags have setters.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class ClassifyListBean {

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

        private boolean check;
        /**
         * Parent and child check flags are separate fields, and nothing in these classes keeps
         * them in step; setting one does not change the other.
         */
        private List<ChildrenBean> children;
        private String name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public static class ChildrenBean {

            private boolean check;
            private String name;
            private int id;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
