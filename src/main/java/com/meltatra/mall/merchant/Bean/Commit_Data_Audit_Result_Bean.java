/*
 * Reply to an application submission with store id, review status, refuse reason, store type,
 * token and hotLine. Its fields match Commit_Data_Bean one for one.
 */
package com.meltatra.mall.merchant.Bean;

public class Commit_Data_Audit_Result_Bean {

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
