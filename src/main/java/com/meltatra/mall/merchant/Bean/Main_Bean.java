/*
 * Reply with store-wide values warnStock, hotLine and deliveryFeeRate, all kept as strings.
 */
package com.meltatra.mall.merchant.Bean;

public class Main_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String warnStock;
        public String hotLine;
        public String deliveryFeeRate;
    }
}
