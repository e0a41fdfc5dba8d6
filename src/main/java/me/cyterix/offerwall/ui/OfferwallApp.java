/*
 * Keeps the running Application in a static field so code without a Context, such as resource
 * lookups, can reach it; instance is null until onCreate runs.
 */
package me.cyterix.offerwall.ui;

import android.app.Application;

public final class OfferwallApp extends Application {
    private static OfferwallApp instance;

    public static OfferwallApp instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
