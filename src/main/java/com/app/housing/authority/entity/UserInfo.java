/*
 * Profile of the signed-in user; UserInfoProvider stores it as JSON and copies authToken and
 * userCertStatus into AppState when loading.
 */
package com.app.housing.authority.entity;

public class UserInfo {
    private String authToken;
    private String nickName;
    private String mobile;
    private String identityCard;
    private String userCertStatus;

    public String getAuthToken() {
        return authToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getUserCertStatus() {
        return userCertStatus;
    }
}
