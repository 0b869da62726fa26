/*
 * Response of the userInfo request, wrapping a single UserInfo object.
 */
package com.app.housing.authority.entity;

public class UserInfoResult extends BaseResult {
    private UserInfo result;

    public UserInfo getResult() {
        return result;
    }
}
