/*
 * Reply with the same data fields as Commit_Data_Audit_Result_Bean: store id, status,
 * refuseReason, storeType, token and hotLine.
 */
package com.meltatra.mall.merchant.Bean;

public class Commit_Data_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String storeId;
        public String refuseReason;
        public int status;
        public String storeType;
        public String token;
        public String hotLine;
    }
}
