/*
 * Wraps the activity that the dependency component hands to objects needing an Activity.
 */
package com.app.housing.authority.di.module;

import android.app.Activity;

public class AppModule {
    private final Activity activity;

    public AppModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }
}
