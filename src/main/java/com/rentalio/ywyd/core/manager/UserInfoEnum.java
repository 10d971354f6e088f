/*
 * Maps stored user and app settings to the string keys they are saved under. UserInfoManager
 * passes VALUE as the key for its preference reads and writes. The constants are grouped as
 * profile fields, login and token data, first-run flags and remembered login details.
 */
package com.rentalio.ywyd.core.manager;

/**
 * 用户信息枚举
 */
public enum UserInfoEnum {
    USER_ID("userId"),
    NICK_NAME("nickName"),
    PHONE("phone"),
    TYPE("type"),
    HEAD_AVATAR("headAvatar"),
    SEX("sex"),
    ACCOUNT("account"),
    SHIP_NAME("shipName"),
    USER_CREATE_TIME("createTime"),

    LOGIN_STATE("loginState"),
    VISIT_TOKEN("visitToken"),
    TRIP_TOKEN("tripToken"),
    TOKEN_SCOPE("tokenScope"),
    TOKEN_TYPE("tokenType"),
    DEVICE_ID("deviceId"),
    USER_TOKEN("userToken"),
    REFRESH_TOKEN("refreshToken"),

    FIRST_OPEN("firstOpen"),
    FIRST_NOTIFICATION_PERMISSION("firstNotificationPermission"),
    FIRST_LOCATION_PERMISSION("firstLocationPermission"),
    FIRST_INSTALL("firstInstall"),
    REMOTE_REPORT_SAVE_INFO("remoteReportSaveInfo"),

    REMEMBER_LOGIN_ACCOUNT("rememberLoginAccount"),
    REMEMBER_LOGIN_PASSWORD_CHANGE_DEFAULT("rememberLoginPasswordChangeDefault"),
    REMEMBER_LOGIN_PASSWORD("rememberLoginPassword");



    /**
     * The key string given to SPUtils, fixed per constant when the constant is created.
     */
    public final String VALUE;

    UserInfoEnum(String value) {
        VALUE = value;
    }
}
