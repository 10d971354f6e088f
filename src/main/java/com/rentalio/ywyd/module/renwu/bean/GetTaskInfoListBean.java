/*
 * Models the task-info response as Gson reads it: a status code, a show flag and a message wrap a
 * list of tasks. Each task carries its settings and a nested list of chapter resources with
 * submission and examine counts. @SerializedName ties each field to its JSON key, so Java names
 * can change freely, but the annotation strings must match the server's keys. All three classes
 * implement Serializable so a parsed response can be put in an Intent or Bundle. That requires
 * every nested object, including the list implementation, to be serializable too.
 */
package com.rentalio.ywyd.module.renwu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTaskInfoListBean implements Serializable {

    /**
     * Keys missing from the JSON leave int fields at 0 and references null, so an absent code
     * reads the same as code 0.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("show")
    private int show;

    @SerializedName("msg")
    private String msg;

    /**
     * Null rather than empty when the response has no data key.
     */
    @SerializedName("data")
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One task; the clock-in fields below stay 0 or null when the JSON does not send them.
     */
    public static class DataBeanX implements Serializable {

        @SerializedName("title")
        private String title;      //任务标题

        @SerializedName("c_type")
        private int cType;        //任务类型

        @SerializedName("task_id")
        private int taskId;

        /**
         * Arrives as a single string, not a list, so splitting it is left to the caller.
         */
        @SerializedName("task_keys")
        private String taskKeys;    //任务id集合 （打卡任务使用）

        @SerializedName("day_class_num")
        private int dayClassNum;    //每日课程个数量  （打卡任务使用）

        @SerializedName("day_repeated_num")
        private int dayRepeatedNum;   //每日课程重复次数 （打卡任务使用）

        @SerializedName("duration_days")
        private int durationDays;    //打卡期限天数

        @SerializedName("book_id")
        private int bookId;             //课本id


        /**
         * Uses the same JSON key "data" as the outer response, but each annotation applies only to
         * its own class, so the nesting level decides which list is filled.
         */
        @SerializedName("data")  //资源任务
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Gson fills cType through the field, not through this accessor, so renaming accessors
         * does not affect parsing.
         */
        public int getCType() {
            return cType;
        }

        public void setCType(int cType) {
            this.cType = cType;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTaskKeys() {
            return taskKeys;
        }

        public void setTaskKeys(String taskKeys) {
            this.taskKeys = taskKeys;
        }

        public int getDayClassNum() {
            return dayClassNum;
        }

        public void setDayClassNum(int dayClassNum) {
            this.dayClassNum = dayClassNum;
        }

        public int getDayRepeatedNum() {
            return dayRepeatedNum;
        }

        public void setDayRepeatedNum(int dayRepeatedNum) {
            this.dayRepeatedNum = dayRepeatedNum;
        }

        public int getDurationDays() {
            return durationDays;
        }

        public void setDurationDays(int durationDays) {
            this.durationDays = durationDays;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One chapter resource of a task, with its textbook ids, material name, book URL and its
         * submission and examine counters.
         */
        public static class DataBean implements Serializable {

            @SerializedName("chapter_id")
            private int chapterId;

            @SerializedName("chapter_name")
            private String chapterName;

            /**
             * Like task_keys, the textbook ids arrive as one string.
             */
            @SerializedName("textbooks_ids")
            private String textbooksIds;

            @SerializedName("material_name")
            private String materialName;

            /**
             * The URL is stored as sent, and nothing here checks that it is well formed.
             */
            @SerializedName("books_url")
            private String booksUrl;

            /**
             * The submit and examine pairs are plain ints, and nothing here checks that a count
             * stays within its total.
             */
            @SerializedName("submit_total")
            private int submitTotal;

            @SerializedName("submit_num")
            private int submitNum;

            @SerializedName("examine_total")
            private int examineTotal;

            @SerializedName("examine_num")
            private int examineNum;

            public String getTextbooksIds() {
                return textbooksIds;
            }

            public void setTextbooksIds(String textbooksIds) {
                this.textbooksIds = textbooksIds;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public void setBooksUrl(String booksUrl) {
                this.booksUrl = booksUrl;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public int getExamineNum() {
                return examineNum;
            }

            public void setExamineNum(int examineNum) {
                this.examineNum = examineNum;
            }

            public int getExamineTotal() {
                return examineTotal;
            }

            public void setExamineTotal(int examineTotal) {
                this.examineTotal = examineTotal;
            }

            public int getSubmitTotal() {
                return submitTotal;
            }

            public void setSubmitTotal(int submitTotal) {
                this.submitTotal = submitTotal;
            }

            public int getSubmitNum() {
                return submitNum;
            }

            public void setSubmitNum(int submitNum) {
                this.submitNum = submitNum;
            }

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

        }
    }
}
