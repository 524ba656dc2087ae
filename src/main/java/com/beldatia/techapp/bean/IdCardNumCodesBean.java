/*
 * Groups an id card number, loginPwd, an int clientType and a device token, all set by the
 * constructor into public fields.
 */
package com.beldatia.techapp.bean;

public class IdCardNumCodesBean {
    public String idCardNum;
    public String loginPwd;
    public int clientType ;
    public String deviceToken;

    public IdCardNumCodesBean(String idCardNum, String loginPwd, int clientType, String deviceToken) {
        this.idCardNum = idCardNum;
        this.loginPwd = loginPwd;
        this.clientType = clientType;
        this.deviceToken = deviceToken;
    }
}
