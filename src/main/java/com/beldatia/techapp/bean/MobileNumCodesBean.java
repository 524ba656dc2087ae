/*
 * Same shape as the id-card variant but with mobileNum: mobileNum, loginPwd, an int clientType and
 * deviceToken, set once through the constructor.
 */
package com.beldatia.techapp.bean;

public class MobileNumCodesBean {
    public String mobileNum;
    public String loginPwd;
    public int clientType ;
    public String deviceToken;

    public MobileNumCodesBean(String mobileNum, String loginPwd, int clientType, String deviceToken) {
        this.mobileNum = mobileNum;
        this.loginPwd = loginPwd;
        this.clientType = clientType;
        this.deviceToken = deviceToken;
    }
}
