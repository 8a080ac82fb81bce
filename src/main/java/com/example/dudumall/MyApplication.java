package com.example.dudumall;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the classes that have no Context of their own (SPUtils,
 * SimpleSubscriber's toast).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
