/*
 * Application entry that publishes itself through a static getter and builds one AuthRepository,
 * which every activity component reaches through AuthComponent.
 */
package com.app.housing.authority;

import android.app.Application;

import com.app.housing.authority.component.AuthComponent;
import com.app.housing.authority.data.AuthRepository;
import com.hyx.app.library.util.ToastUtils;

public class MyApp extends Application {

    /**
     * Null until onCreate runs, which happens before any activity is created.
     */
    private static MyApp instance;

    private AuthComponent authComponent;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        AuthRepository authRepository = new AuthRepository(this);
        // The lambda captures one repository, so each authRepository() call returns the same
        // instance.
        authComponent = () -> authRepository;
    }

    public AuthComponent getAuthComponent() {
        return authComponent;
    }
}
