package com.rentalio.ywyd.module.renwu.bean;

/**
 * 用途:  任务模式
 */
public enum TaskModeEnum {
    /**
     * No explicit codes are given, so declaration order is the only numbering. Reordering changes
     * ordinal() and compareTo.
     */
    CLASSROOM_TASK,     // 课堂任务
    CLOCK_IN_TASK,      // 打卡任务
    PUBLISH_TASK,       // 发布任务
    PUBLISHED_TASK,     // 已发布任务
    TASK_COMPLETE,      // 任务完成
    TASK_COMMENT        // 任务点评
}
