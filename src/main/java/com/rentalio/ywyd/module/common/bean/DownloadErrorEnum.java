/*
 * Download failure kinds. Each holds an int code in value, 0 through 4 in declaration order.
 */
package com.rentalio.ywyd.module.common.bean;

/**
 *@func 下载出错定义
 */
public enum DownloadErrorEnum {
    //下载位置为空
    ERROR_EMPTY_PATH(0),
    ERROR_INTERFACE_ON_ERROR(1),
    ERROR_FILE_NOT_EXIST(2),
    ERROR_FILE_DELETE_FAIL(3),
    ERROR_FILE_RENAME_FAIL(4);


    public int value;

    DownloadErrorEnum(int value) {
        this.value = value;
    }
}
