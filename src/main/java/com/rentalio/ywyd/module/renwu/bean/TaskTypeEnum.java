package com.rentalio.ywyd.module.renwu.bean;

/**
 * 用途: 任务类型枚举
 */
public enum TaskTypeEnum {
    /**
     * 1. 听
     * 2. 读
     * 3. 录音
     */
    LISTEN, READ, RECORD
}
