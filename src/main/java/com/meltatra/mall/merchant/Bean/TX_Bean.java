/*
 * Holds a reply made of code, msg, timestamp and a data block with four amount strings.
 */
package com.meltatra.mall.merchant.Bean;

public class TX_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    /**
     * Amounts in yuan, as strings.
     */
    public static class DataBean {

        public String enableAmount;
        public String waitAmount;
        public String alreadyWithdrawAmount;
        public String withdrawingAmount;
    }
}
