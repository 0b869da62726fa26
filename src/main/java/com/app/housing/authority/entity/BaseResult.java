/*
 * Common response fields; Gson fills them by name and leaves them null when absent.
 */
package com.app.housing.authority.entity;

/**
 * 服务端统一应答 {resultCode, resultMsg, result}，"9999" 为成功
 */
public class BaseResult {
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
