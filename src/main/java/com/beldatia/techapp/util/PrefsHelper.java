package com.beldatia.techapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper
{
    /**
     * Both caches stay for the process lifetime once created.
     */
    private static SharedPreferences configPrefs;
    private static SharedPreferences personalPrefs;
    private static String personalToken;

    public static String getConfigString(Context context, String s, String s1)
    {
        if(configPrefs == null)
            configPrefs = context.getSharedPreferences("config", 0);
        return configPrefs.getString(s, s1);
    }

    public static String getPersonalString(Context context, String s, String s1)
    {
        return personalPrefs(context).getString(s, s1);
    }

    /**
     * Reads and writes share this file. Its name is built from the token, again whenever the
     * token changes.
     */
    private static SharedPreferences personalPrefs(Context context)
    {
        // 和accessToken绑定
        String s2 = getConfigString(context, "accessToken", "");
        if(personalPrefs == null || !s2.equals(personalToken))
        {
            personalToken = s2;
            // With no token stored, the file is named just "PersonalData".
            personalPrefs = context.getSharedPreferences((new StringBuilder()).append(s2).append("PersonalData").toString(), 0);
        }
        return personalPrefs;
    }

    public static void putConfigString(Context context, String s, String s1)
    {
        if(configPrefs == null)
            configPrefs = context.getSharedPreferences("config", 0);
        // commit() writes synchronously on the calling thread.
        configPrefs.edit().putString(s, s1).commit();
    }

    public static void putPersonalString(Context context, String s, String s1)
    {
        personalPrefs(context).edit().putString(s, s1).commit();
    }
}
