/*
 * Boarding status codes from 1 to 10. No constant has code 6, so value and ordinal() differ;
 * compare by value.
 */
package com.rentalio.ywyd.module.common.bean;

/**
 *@func 系统登船信息状态值
 */
public enum SailStatusEnum {
    CHECKING(1),
    CHECK_REJECTION(2),
    REPORT_SUCCESS_TO_PAY(3),
    NO_PAY_CANCEL_REPORT(4),
    PAYING(5),
    PAY_FINISH_SEND_ERROR(7),
    PAY_AND_CANCEL_REPORT(8),
    RUNNING(9),
    FINISH(10);

    public int value;

    SailStatusEnum(int value) {
        this.value = value;
    }
}
