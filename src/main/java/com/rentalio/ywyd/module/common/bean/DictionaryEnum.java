/*
 * Data-dictionary categories. Each constant holds, in value, the string code for its category,
 * such as "pay_type" for payment types.
 */
package com.rentalio.ywyd.module.common.bean;

/**
 *@func 数据字典类型
 */
public enum DictionaryEnum {

    //货物类型
    CARGO_TYPE("cargo_type"),
    //支付类型
    PAY_TYPE("pay_type"),
    //变更类型
    CHANGE_TYPE("change_type"),
    //退款状态
    REFUND_STATUS("refund_status"),
    //渠道移动热线
    CHANNEL_HOT_LINE("shipping_phone"),
    //app版本
    APP_VERSION("app_version"),
    //app更新地址
    APP_UPDATE_URL("app_update_url"),
    //申报补件状态
    SUPPLEMENTARY_STATUS("repair_status"),
    //渠道章程函
    CHANNEL_URL("channel_url");



    /**
     * Read this string code rather than name() or ordinal().
     */
    public String value;

    DictionaryEnum(String value){
        this.value = value;
    }
}
