/*
 * A greenDAO entity recording one selected resource for a task being set up: the task model and
 * type, then book, chapter and resource, each as an id paired with a display name, plus a cover
 * URL. The full constructor serves greenDAO when it rebuilds rows it reads. The no-argument
 * constructor with setters builds new rows. Each nameInDb keeps the camelCase field name as the
 * column name instead of greenDAO's upper-case underscore default.
 */
package com.rentalio.ywyd.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 任务单已选资源（数据库表 TASK_BEAN_DB）。列名与 TaskDbUtils、CreateTaskDetailsActivity 中的原生 SQL 一致。
 */
@Entity
public class TaskBeanDb {
    /**
     * Null on a new object lets autoincrement assign the key at insert; a primitive would be 0.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * taskModel, taskType and bookId are also columns of ClockInTaskDurationBeanDb, so rows of the
     * two tables can be matched on them.
     */
    @Property(nameInDb = "taskModel")
    private int taskModel;
    @Property(nameInDb = "taskType")
    private int taskType;
    @Property(nameInDb = "bookId")
    private int bookId;
    @Property(nameInDb = "bookName")
    private String bookName;
    @Property(nameInDb = "chapterId")
    private int chapterId;
    @Property(nameInDb = "chapterName")
    private String chapterName;
    @Property(nameInDb = "resourceId")
    private int resourceId;
    @Property(nameInDb = "resourceName")
    private String resourceName;
    /**
     * Held as plain text; nothing here checks that it is a well-formed URL.
     */
    @Property(nameInDb = "resCoverUrl")
    private String resCoverUrl;

    /**
     * Ten parameters in field order, the order greenDAO's generated reader passes column values
     * in.
     */
    public TaskBeanDb(Long id, int taskModel, int taskType, int bookId, String bookName, int chapterId,
            String chapterName, int resourceId, String resourceName, String resCoverUrl) {
        this.id = id;
        this.taskModel = taskModel;
        this.taskType = taskType;
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.resCoverUrl = resCoverUrl;
    }

    /**
     * For new rows filled through setters; id stays null until insert.
     */
    public TaskBeanDb() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTaskModel() {
        return this.taskModel;
    }

    public void setTaskModel(int taskModel) {
        this.taskModel = taskModel;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResCoverUrl() {
        return this.resCoverUrl;
    }

    public void setResCoverUrl(String resCoverUrl) {
        this.resCoverUrl = resCoverUrl;
    }
}
