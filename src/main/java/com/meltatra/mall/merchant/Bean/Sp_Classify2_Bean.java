/*
 * Reply listing the products of one category, read by Sp_Classify2_Adapter. Stock, store id and
 * prices are strings while sales is an int. The adapter shows status "1" as delisted and uses a
 * non-empty discountPrice as the displayed price.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

/**
 * 商品分类2
 */
public class Sp_Classify2_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public List<DataBean> data;

    public static class DataBean {

        public String goodsId;
        public String goodsName;
        public String imageUrl;
        public String barcode;
        public String price;
        public String originalPrice;
        public String discountPrice;
        public String stockQuantity;
        public int sales;
        public String weight;
        public String unit;
        public String status;
        public String storeId;
    }
}
