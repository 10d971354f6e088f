package com.rentalio.ywyd.module.renwu.bean;

public enum TaskShowEnum {
    /**
     * CREATE 创建任务界面展示
     * PREVIEW 预览任务界面展示 || 开始做任务
     */
    CREATE,
    /**
     * Code branching on this must treat PREVIEW as also covering doing the task.
     */
    PREVIEW
}
