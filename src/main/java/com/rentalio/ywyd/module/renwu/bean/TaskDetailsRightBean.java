/*
 * Groups task resources under one textbook: a book id and name, plus a list of resource entries.
 * Each entry is tagged with a TaskModeEnum and a TaskTypeEnum and carries chapter and per-day
 * study settings. Unlike the response beans it has no Gson annotations, so its fields are filled
 * through the setters. It is Serializable so it can travel between screens in an Intent; enums
 * serialize by name, so renaming an enum constant breaks restoring data serialized earlier.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 1. 教材id
 2. 教材名称
 3. 课文资源列表
 */
public class TaskDetailsRightBean implements Serializable {
    private int bookId;
    private String bookName;
    /**
     * Null until setResBeanList is called; the getter returns the stored list itself, so a caller
     * that changes that list changes this bean.
     */
    private List<TaskDetailsResBean> resBeanList;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public List<TaskDetailsResBean> getResBeanList() {
        return resBeanList;
    }

    public void setResBeanList(List<TaskDetailsResBean> resBeanList) {
        this.resBeanList = resBeanList;
    }

    /**
     * 1. 课文id
     * 2. 课文名称
     * 3. 课文封面连接
     * 4. 任务类型
     * 5. 任务模式
     */
    public static class TaskDetailsResBean implements Serializable {

        /**
         * Both enum fields start null, so code that switches on them must set them first, or the
         * switch on null throws.
         */
        private TaskModeEnum taskModeEnum;
        private int resourceId;
        private String resourceName;
        private String resCoverUrl;
        private TaskTypeEnum taskTypeEnum;

        /**
         * These four counts default to 0 when not set, and nothing here ties durationDays to the
         * two per-day values.
         */
        private int chapterId;
        private int everyDayTextCount;
        private int everyTextStudyDay;
        private int durationDays;




        public TaskModeEnum getTaskModeEnum() {
            return taskModeEnum;
        }

        public void setTaskModeEnum(TaskModeEnum taskModeEnum) {
            this.taskModeEnum = taskModeEnum;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResCoverUrl() {
            return resCoverUrl;
        }

        public void setResCoverUrl(String resCoverUrl) {
            this.resCoverUrl = resCoverUrl;
        }

        public TaskTypeEnum getTaskTypeEnum() {
            return taskTypeEnum;
        }

        public void setTaskTypeEnum(TaskTypeEnum taskTypeEnum) {
            this.taskTypeEnum = taskTypeEnum;
        }


        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public int getEveryDayTextCount() {
            return everyDayTextCount;
        }

        public void setEveryDayTextCount(int everyDayTextCount) {
            this.everyDayTextCount = everyDayTextCount;
        }

        public int getEveryTextStudyDay() {
            return everyTextStudyDay;
        }

        public void setEveryTextStudyDay(int everyTextStudyDay) {
            this.everyTextStudyDay = everyTextStudyDay;
        }

        public int getDurationDays() {
            return durationDays;
        }

        public void setDurationDays(int durationDays) {
            this.durationDays = durationDays;
        }
    }
}
