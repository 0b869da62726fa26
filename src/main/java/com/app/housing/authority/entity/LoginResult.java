/*
 * Response of login and register, whose result is a single string.
 */
package com.app.housing.authority.entity;

public class LoginResult extends BaseResult {
    // authToken
    private String result;

    public String getResult() {
        return result;
    }
}
