/*
 * Response of companyLogin and enterpriseInfo; result is null when the reply omits it.
 */
package com.app.housing.authority.entity;

public class EnterpriseInfoResult extends BaseResult {
    private EnterpriseInfo result;

    public EnterpriseInfo getResult() {
        return result;
    }
}
