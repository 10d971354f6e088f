/*
 * Abstract callback for OkGoUtils: subclasses must handle success, while a failure only writes a
 * debug log line unless onError is overridden.
 */
package com.rentalio.ywyd.core.http;

import com.rentalio.ywyd.core.util.L;

/**
 * 网络请求回调，两个方法都在主线程执行
 */
public abstract class OnResultListener {

    /**
     * HTTP 200 时回调，参数为服务器返回的原始内容
     */
    public abstract void onSuccess(String result);

    /**
     * 请求失败时回调；只关心成功结果的调用方可以不重写
     */
    public void onError(RequestCodeEnum code, String msg) {
        L.d("请求失败：" + code + " " + msg);
    }
}
