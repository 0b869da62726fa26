/*
 * Keeps the signed-in UserInfo as Gson JSON under key user_info in a private preferences file of
 * the same name; load also restores the static AppState login fields.
 */
package com.app.housing.authority.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.housing.authority.AppState;
import com.app.housing.authority.entity.UserInfo;
import com.google.gson.Gson;

/**
 * 本地保存的登录用户
 */
public class UserInfoProvider {

    private static final String KEY = "user_info";

    private final SharedPreferences preferences;

    public UserInfoProvider(Context context) {
        preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    /**
     * 读取保存的用户，并恢复登录状态；未保存时返回 null
     */
    public UserInfo load() {
        String json = preferences.getString(KEY, null);
        if (json == null) {
            return null;
        }
        UserInfo info = new Gson().fromJson(json, UserInfo.class);
        // load sets loggedIn to true; clear removes the stored JSON but does not touch AppState.
        AppState.authToken = info.getAuthToken();
        AppState.loggedIn = true;
        AppState.certStatus = info.getUserCertStatus();
        return info;
    }

    public void save(UserInfo info) {
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        preferences.edit().putString(KEY, new Gson().toJson(info)).apply();
    }

    public void clear() {
        preferences.edit().remove(KEY).apply();
    }
}
