/*
 * A greenDAO entity storing one row of duration settings for a task model, task type and book:
 * texts per day, study days per text and total days. The full constructor serves greenDAO when it
 * rebuilds rows it reads. The no-argument constructor plus setters lets callers fill a new row.
 * Each nameInDb keeps the column name equal to the camelCase field name instead of greenDAO's
 * default upper-case underscore form.
 */
package com.rentalio.ywyd.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 打卡任务每本书的时长设置（数据库表 CLOCK_IN_TASK_DURATION_BEAN_DB）。列名与 ClockInTaskDurationDbUtils 中的原生 SQL 一致。
 */
@Entity
public class ClockInTaskDurationBeanDb {
    /**
     * A boxed Long so a new object can carry null, which lets autoincrement assign the key on
     * insert; a primitive would hold 0 instead.
     */
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "taskModel")
    private int taskModel;
    @Property(nameInDb = "taskType")
    private int taskType;
    @Property(nameInDb = "bookId")
    private int bookId;
    @Property(nameInDb = "everyDayTextCount")
    private int everyDayTextCount;
    @Property(nameInDb = "everyTextStudyDay")
    private int everyTextStudyDay;
    /**
     * Nothing in this class derives it from everyDayTextCount or everyTextStudyDay; the caller
     * sets it directly.
     */
    @Property(nameInDb = "durationDays")
    private int durationDays;

    /**
     * Parameters follow the field order, which is the order greenDAO's generated reader passes
     * column values in.
     */
    public ClockInTaskDurationBeanDb(Long id, int taskModel, int taskType, int bookId, int everyDayTextCount,
            int everyTextStudyDay, int durationDays) {
        this.id = id;
        this.taskModel = taskModel;
        this.taskType = taskType;
        this.bookId = bookId;
        this.everyDayTextCount = everyDayTextCount;
        this.everyTextStudyDay = everyTextStudyDay;
        this.durationDays = durationDays;
    }

    /**
     * Used to build a row with setters before insert, leaving id null.
     */
    public ClockInTaskDurationBeanDb() {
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

    public int getEveryDayTextCount() {
        return this.everyDayTextCount;
    }

    public void setEveryDayTextCount(int everyDayTextCount) {
        this.everyDayTextCount = everyDayTextCount;
    }

    public int getEveryTextStudyDay() {
        return this.everyTextStudyDay;
    }

    public void setEveryTextStudyDay(int everyTextStudyDay) {
        this.everyTextStudyDay = everyTextStudyDay;
    }

    public int getDurationDays() {
        return this.durationDays;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }
}
