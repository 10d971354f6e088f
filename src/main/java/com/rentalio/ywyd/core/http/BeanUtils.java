/*
 * Singleton helper that turns JSON response text into beans with Gson and classifies a parsed
 * BaseBean by its code string. convertBean catches every parse exception, logs it with the
 * caller's BeanCode value and returns null. Each check method treats a null result or null code as
 * a non-match, so callers convert first and then check.
 */
package com.rentalio.ywyd.core.http;

import com.google.gson.Gson;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.module.base.bean.BaseBean;

public class BeanUtils {

    //创建本类对象
    private static BeanUtils beanUtils = null;

    //提供一个获取本类对象的接口
    public static BeanUtils getInstance() {
        // The instance is checked once without the lock and again inside it, so the lock is only
        // taken while the instance is still null.
        if (beanUtils == null) {
            synchronized (BeanUtils.class) {
                if (beanUtils == null) {
                    beanUtils = new BeanUtils();
                }
            }
        }
        return beanUtils;
    }

    /** 集中处理转bean时的数据异常 */
    public <T> T convertBean(String response, Class<T> bean, BeanCode code) {
        try {
            Gson gson = new Gson();
            // A new Gson is built on each call; fromJson returns null for null input, so callers
            // get null for both missing and malformed text.
            return gson.fromJson(response, bean);
        } catch (Exception e) {
            L.d("数据异常，请联系管理员。【 code："+code.value+" 】");
            L.d("数据异常，请联系管理员。" + e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /** 判断是否是返回成功，状态码为 P00000 */
    public <T extends BaseBean> boolean checkSuccess(T result) {
        return result != null && result.getCode() != null && "P00000".equals(result.getCode());
    }

    /** 判断返回状态码是否为 P10007 */
    public <T extends BaseBean> boolean checkFailure10007(T result) {
        return result != null && result.getCode() != null && "P10007".equals(result.getCode());
    }

    /** 判断返回状态码是否为 P10002 */
    public <T extends BaseBean> boolean checkFailure10002(T result) {
        return result != null && result.getCode() != null && "P10002".equals(result.getCode());
    }

    /** 判断返回状态码是否为 P10008 */
    public <T extends BaseBean> boolean checkFailure10008(T result) {
        return result != null && result.getCode() != null && "P10008".equals(result.getCode());
    }

    /** 判断返回状态码是否为 P100301 */
    public <T extends BaseBean> boolean checkFailure100301(T result) {
        return result != null && result.getCode() != null && "P100301".equals(result.getCode());
    }


    public <T extends BaseBean> String toastMsg(T result) {
        // This returns "" only when result is null; otherwise the message goes through
        // isEmptyConvert.
        return result != null ? TextUtil.isEmptyConvert(result.getMsg()) : "";
    }

    public <T extends BaseBean> String toastMsg(T result, String errorMsg) {
        // errorMsg is used only when result itself is null, not when its message is empty.
        return result != null ? TextUtil.isEmptyConvert(result.getMsg()) : errorMsg;
    }
}
