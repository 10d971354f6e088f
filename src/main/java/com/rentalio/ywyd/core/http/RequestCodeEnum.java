package com.rentalio.ywyd.core.http;

/**
 * 请求失败的类型，作为 OnResultListener.onError 的第一个参数
 */
public enum RequestCodeEnum {
    /** 网络异常：连接失败、超时或读取失败 */
    NETWORK_ERROR,
    /** 服务器返回了非 200 的 HTTP 状态码 */
    SERVER_ERROR
}
