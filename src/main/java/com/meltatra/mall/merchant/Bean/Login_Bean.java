/*
 * Login reply carrying store id and statuses, user id, nickname, phone, session token, refuse
 * reason and the userSig and userSigId pair. applyStatus is an int while storeStatus is a String.
 */
package com.meltatra.mall.merchant.Bean;

public class Login_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String storeId;
        public int applyStatus;
        public String storeStatus;
        public String storeType;
        public long userId;
        public String nickName;
        public String phone;
        public String token;
        public String refuseReason;
        public String userSig;
        public String userSigId;
    }
}
