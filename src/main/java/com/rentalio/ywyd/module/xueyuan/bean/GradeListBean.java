/*
 * Holds a two-level list of named entries: each top-level DataBean has a name and its own list of
 * ChildBean entries, each with only a name. Only getters exist, so every list and name reads as
 * null until code outside the class fills it.
 */
package com.rentalio.ywyd.module.xueyuan.bean;

import java.util.List;

public class GradeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
