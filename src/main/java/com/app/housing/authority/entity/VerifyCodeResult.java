/*
 * Response of verifyCode; its nested result holds an int that Gson leaves at zero when absent.
 */
package com.app.housing.authority.entity;

public class VerifyCodeResult extends BaseResult {
    private VerifyCode result;

    public VerifyCode getResult() {
        return result;
    }

    public static class VerifyCode {
        // 验证码重新获取的倒计时秒数
        private int verifTime;

        public int getVerifTime() {
            return verifTime;
        }
    }
}
