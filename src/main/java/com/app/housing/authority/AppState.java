/*
 * Process-wide login flags and token, read and written as static fields.
 */
package com.app.housing.authority;

/**
 * 当前登录状态
 */
public class AppState {
    public static boolean loggedIn;
    public static String authToken = "";
    public static boolean enterpriseLogin;
    public static String certStatus = "";
}
