/*
 * Bundles nickName, loginPwd, an int clientType and deviceToken into public fields, all assigned
 * by its one constructor with no checks.
 */
package com.beldatia.techapp.bean;

public class NickNameCodesBean {
    public String nickName;
    public String loginPwd;
    public int clientType ;
    public String deviceToken;

    public NickNameCodesBean(String nickName, String loginPwd, int clientType, String deviceToken) {
        this.nickName = nickName;
        this.loginPwd = loginPwd;
        this.clientType = clientType;
        this.deviceToken = deviceToken;
    }
}
