/*
 * Reply with a store's running totals, totalQuantity and totalAmount, both strings, alongside the
 * int store id.
 */
package com.meltatra.mall.merchant.Bean;

public class Store_Trade_info {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int storeId;
        public String totalQuantity;
        public String totalAmount;
    }
}
