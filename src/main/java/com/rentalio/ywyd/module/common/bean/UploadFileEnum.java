/*
 * File upload categories. Each holds, in value, the string key for its category.
 */
package com.rentalio.ywyd.module.common.bean;

/**
 *@func 文件定义
 */
public enum UploadFileEnum {
    REMOTE_REPORT("declare"),   //远程申报
    SAIL_CHANGE("sailChange"),  //船期变更
    FEED_BACK("suggestion"),    //意见反馈
    USER_HEADER("header");   //个人头像


    public String value;

    UploadFileEnum(String value) {
        this.value = value;
    }
}
