/*
 * Holds a parsed response whose data is one named item with a list of content entries, each giving
 * an audio address, English text and an image path. Only the content entries implement
 * Serializable, so a single entry can go into an Intent or Bundle without its enclosing beans.
 */
package com.rentalio.ywyd.module.tuozhan.bean;

import java.io.Serializable;
import java.util.List;

public class GetChapterResourcesBean {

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

        private String name;
        private List<ContentBean> content;

        public String getName() {
            return name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {

            private String audioUrl;
            private String english;
            private String imgPathShow;

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getEnglish() {
                return english;
            }

            public String getImgPathShow() {
                return imgPathShow;
            }
        }
    }
}
