/*
 * Student display modes: one for the info view, one for home.
 */
package com.rentalio.ywyd.module.base.bean;

/**
 * 学生样式
 */
public enum TypeModeEnum {
    STUDENT_INFO,
    STUDENT_HOME
}
