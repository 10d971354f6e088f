/*
 * Boarding-detail statuses, with int codes 0 through 4 in declaration order.
 */
package com.rentalio.ywyd.module.common.bean;

/**
 * @func 登船详情状态值
 */
public enum SailDetailsStatusEnum {
    NO_ARRIVE(0),
    ARRIVED(1),
    REGISTERED(2),
    DISPATCH(3),
    ARRIVED_LOCKS(4);

    public int value;

    SailDetailsStatusEnum(int value) {
        this.value = value;
    }

}
