/*
 * Reply with today's figures for a store, todayQuantity and todayAmount, both as strings.
 */
package com.meltatra.mall.merchant.Bean;

public class Store_Today_info {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int storeId;
        public String todayQuantity;
        public String todayAmount;
    }
}
