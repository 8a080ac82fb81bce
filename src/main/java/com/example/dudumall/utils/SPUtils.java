/*
 * Keeps a single lazily created instance that writes and reads the dudumall_config preferences
 * through the application context from MyApplication, so callers need no Context of their own. put
 * saves with apply, which returns at once and writes to disk in the background.
 */
package com.example.dudumall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.dudumall.MyApplication;

/**
 * Settings of the app (trading password, invite code), kept with the application context.
 */
public class SPUtils {
    private static final String FILE = "dudumall_config";
    private static SPUtils instance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Fetched again on each call; Android hands back the same cached SharedPreferences object for
     * a file name, so this stays cheap.
     */
    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A key that was never stored reads as an empty string.
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }
}
