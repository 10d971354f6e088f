/*
 * Holds a parsed response listing named resource groups, each with a list of chapter resources
 * giving a name, type code, content, cover address and resource id. Apart from the check flag, the
 * private fields have no setters, so only reflective parsing of the response can fill them.
 */
package com.rentalio.ywyd.module.tuozhan.bean;

import java.util.List;

public class ChapterResourcesBean {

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

        private List<ChapterResourceBean> chapterResource;
        /**
         * The one writable field: a list can toggle a group's selected state through setCheck
         * while the parsed data stays unchanged.
         */
        private boolean check;
        private String name;

        public List<ChapterResourceBean> getChapterResource() {
            return chapterResource;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public static class ChapterResourceBean {

            private String name;
            private int type;
            private String content;
            private String coverUrl;
            private int resId;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getResId() {
                return resId;
            }
        }
    }
}
