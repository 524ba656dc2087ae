/*
 * String key names shared as static constants; each value is the key text itself, for example
 * dataKey holds "data" and industryIdKey holds "industryId".
 */
package com.beldatia.techapp.apps;

/**
 * 接口参数的健值 常量占位
 */
public class ApiKeys {
    /**
     * @变量说明 秘钥键值
     */
    public static String accessTokenKey = "accessToken";
    /**
     * 错误信息键
     */
    public static String errorsKey = "errors";

    public static String messageKey = "message";

    public static String dataKey = "data";
    /**
     * 行业id的key
     */
    public static String industryIdKey = "industryId";
}
