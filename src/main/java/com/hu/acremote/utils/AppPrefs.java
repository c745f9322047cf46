/*
 * Reads and writes the flag through one editor created in the constructor. The getter returns an
 * empty string until a value has been stored.
 */
package com.hu.acremote.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one preferences file opened in private mode with a single stored string flag.
 */
public class AppPrefs {
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public String isCheck = "isCheck";

    public AppPrefs(Context context) {

        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getIsCheck(){
        return appSharedPref.getString(isCheck, "");
    }
    public void setIsCheck(String _isCheck){
        // commit writes synchronously and returns only after the value has been saved.
        prefEditor.putString(isCheck,_isCheck).commit();
    }
}
