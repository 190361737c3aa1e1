/*
 * Reply with a store's id, name and logo URL, plus status and isOpen as ints.
 */
package com.meltatra.mall.merchant.Bean;

public class StoreInfoBean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int storeId;
        public String storeName;
        public String logoUrl;
        public int status;
        public int isOpen;
    }
}
