/*
 * Reply holding a store's order acceptance settings, with autoReceive and autoPrint as int fields
 * inside the code, msg and timestamp envelope.
 */
package com.meltatra.mall.merchant.Bean;

public class AcceptOrder_Setting_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int storeId;
        public int autoReceive;
        public int autoPrint;
    }
}
