/*
 * Enterprise details carried in the enterpriseInfo and companyLogin replies; HomeMenuLoader only
 * checks whether this object is present before opening an enterprise business.
 */
package com.app.housing.authority.entity;

public class EnterpriseInfo {
    private String enterpriseName;
    private String enterpriseType;
    private String enterpriseNo;
    private String enterpriseAddress;
    private String legalPersonName;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getEnterpriseNo() {
        return enterpriseNo;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }
}
