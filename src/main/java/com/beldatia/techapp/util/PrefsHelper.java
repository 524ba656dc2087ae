/*
 * Reads and writes strings in two SharedPreferences files: a shared "config" file and a per-user
 * file whose name is built from the accessToken stored in config. Each file is opened lazily and
 * cached in a static field. Writes use commit, which saves to disk before returning.
 */
package com.beldatia.techapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper
{
    private static SharedPreferences configPrefs;
    private static SharedPreferences personalPrefs;
    private static String personalToken;

    /**
     * The config file is opened on first use from whatever context is passed, then reused.
     */
    public static String getConfigString(Context context, String key, String defValue)
    {
        if(configPrefs == null)
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return configPrefs.getString(key, defValue);
    }

    public static String getPersonalString(Context context, String key, String defValue)
    {
        return personalPrefs(context).getString(key, defValue);
    }

    /**
     * Reads and writes share this file. Its name is built from the token, again whenever the
     * token changes.
     */
    private static SharedPreferences personalPrefs(Context context)
    {
        // 和accessToken绑定
        String token = getConfigString(context, "accessToken", "");
        // Comparing with the cached token makes a change of token switch to another file on the
        // next call.
        if(personalPrefs == null || !token.equals(personalToken))
        {
            personalToken = token;
            personalPrefs = context.getSharedPreferences(token + "PersonalData", Context.MODE_PRIVATE);
        }
        return personalPrefs;
    }

    public static void putConfigString(Context context, String key, String value)
    {
        if(configPrefs == null)
            configPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk when this returns.
        configPrefs.edit().putString(key, value).commit();
    }

    public static void putPersonalString(Context context, String key, String value)
    {
        personalPrefs(context).edit().putString(key, value).commit();
    }
}
