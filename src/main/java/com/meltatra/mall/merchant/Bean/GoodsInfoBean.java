/*
 * Reply with one product's details: its category id and name, prices, stock, weight, unit, status
 * and an app download link. Every data field is a String, so numeric values must be parsed before
 * arithmetic.
 */
package com.meltatra.mall.merchant.Bean;

public class GoodsInfoBean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String storeId;
        public String goodsId;
        public String goodsCateId;
        public String goodsName;
        public String imageUrl;
        public String barcode;
        public String price;
        public String originalPrice;
        public String discountPrice;
        public String stockQuantity;
        public String weight;
        public String unit;
        public String status;
        public String goodsCateName;
        public String appDownloadUrl;
        public String image;
    }
}
