/*
 * Reply listing products, each with ids, name, image, barcode, prices, stock, sales, weight, unit
 * and status, all held as strings. Numeric values need parsing before any arithmetic. isSelect
 * holds selection state and starts false.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Commodity_Setting_Bean {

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
        public String sales;
        public String weight;
        public String unit;
        public String status;
        public String storeId;
        public String goodsCateId;
        public String image;

        public boolean isSelect;
    }
}
