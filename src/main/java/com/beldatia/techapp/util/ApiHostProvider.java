/*
 * Provides the API host prefix.
 */
package com.beldatia.techapp.util;

import android.content.Context;

/**
 * API主机地址提供类
 * 作用: 提供API请求的主机前缀
 */
public class ApiHostProvider {

    /**
     * Returns the same fixed prefix for any context, without reading the context.
     */
    public static String getHost(Context context) {
        return "www";
    }
}
