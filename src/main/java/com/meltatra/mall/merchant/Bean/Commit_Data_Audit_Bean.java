/*
 * Reply with a store's submitted application data and its review result: status and refuseReason,
 * plus store, owner and bank details. Image fields come in pairs, one plain and one with a Url
 * suffix, for the store photo, business licence, both ID card images and special qualifications.
 */
package com.meltatra.mall.merchant.Bean;

public class Commit_Data_Audit_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String storeName;
        public String storeAddress;
        public String refuseReason;
        public int status;
        public String bankCardNumber;
        public String bankName;
        public String bankSubName;
        public String ownerIdCardNum;
        public String ownerName;
        public String ownerPhone;
        public String storePhoto;
        public String storePhotoUrl;
        public String businessLicense;
        public String businessLicenseUrl;
        public String idCard1;
        public String idCard1Url;
        public String idCard2;
        public String idCard2Url;
        public String specialQualifications;
        public String specialQualificationsUrl;
        public String bankUserName;
    }
}
