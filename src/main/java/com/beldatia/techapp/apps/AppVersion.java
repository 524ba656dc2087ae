package com.beldatia.techapp.apps;

/**
 * 版本号
 *
 */
public class AppVersion {
	 /** 版本号*/
	 public static String versionValue = "1.3.0";
	 /** 版本号参数名*/
	 public static String  versionHeaderName = "c-ver";
}
