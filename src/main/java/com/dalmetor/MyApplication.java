package com.dalmetor;

import android.app.Application;

import io.realm.Realm;

/**
 * Sets up Realm and holds whether the splash screen is visible.
 */
public class MyApplication extends Application {

    public static boolean isActivityVisible = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Realm.getDefaultInstance call in the app.
        Realm.init(this);
    }
}
