/*
 * Holds device and app identifiers in public String fields, all set at once by its single
 * constructor.
 */
package com.beldatia.techapp.bean;

/**
 * 开屏信息
 */

public class AppSplashBean {
    /**
     * Callers pass appVer before channelId; all nine parameters are Strings, so a swapped order
     * compiles without error.
     */
    public AppSplashBean(String imei, String mac, String deviceId, String model, String brand, String osVer, String appVer, String channelId, String deviceToken) {
        this.imei = imei;
        this.mac = mac;
        this.deviceId = deviceId;
        this.model = model;
        this.brand = brand;
        this.osVer = osVer;
        this.channelId = channelId;
        this.appVer = appVer;
        this.deviceToken = deviceToken;
    }

    public String imei;
    public String mac;
    public String deviceId;
    public String model;
    public String brand;
    public String osVer;
    public String channelId;
    public String appVer;
    public String deviceToken;
}
