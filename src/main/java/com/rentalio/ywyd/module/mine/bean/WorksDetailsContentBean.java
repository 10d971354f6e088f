/*
 * Holds a list of content entries, each carrying an audio URL, an image path and an English text.
 * Only getters are defined, so nothing in this class assigns these values.
 */
package com.rentalio.ywyd.module.mine.bean;

import java.util.List;

public class WorksDetailsContentBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String audioUrl;
        private String imgPathShow;
        private String english;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getImgPathShow() {
            return imgPathShow;
        }

        public String getEnglish() {
            return english;
        }
    }
}
