/*
 * Tells each UserInfoManager accessor whether to read or write its value.
 */
package com.rentalio.ywyd.core.manager;

/**
 * 用户信息操作枚举
 */
public enum UserInfoMethod {
    GET,
    SET
}
