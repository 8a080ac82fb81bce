package com.example.dudumall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login: "tokens" (shop token, sent as tk), "token" (chat token), "id", "username",
 * "phone".
 */
public class SharedStorage {
    public static final String FILE = "dudumall_login";

    public static String sharedRead(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
