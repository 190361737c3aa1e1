/*
 * Reply with what a shared store shows: note, store name and logo, and startingPrice, deliveryFee
 * and freeFeeAmount as doubles. It also carries an app download link and a goods list whose prices
 * are strings while goodsId is an int.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Share_Store_bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String note;
        public double startingPrice;
        public double deliveryFee;
        public double freeFeeAmount;
        public int storeId;
        public String storeName;
        public String logoUrl;
        public String appDownloadUrl;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {

            public int goodsId;
            public String goodsName;
            public String imageUrl;
            public String originalPrice;
            public String price;
        }
    }
}
