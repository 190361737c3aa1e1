/*
 * Paged reply of a product search, read by Search_Adapter. Unlike Sp_Classify2_Bean,
 * stockQuantity, sales, storeId and goodsCateId are ints here, so the adapter's stock label always
 * shows a number and never null. status stays a String compared against "1".
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Search_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int total;
        public int page;
        public int size;
        public List<ListBean> list;

        public static class ListBean {

            public String goodsId;
            public String goodsName;
            public String imageUrl;
            public String barcode;
            public String price;
            public String originalPrice;
            public String discountPrice;
            public int stockQuantity;
            public int sales;
            public String weight;
            public String unit;
            public String status;
            public int storeId;
            public int goodsCateId;
            public String image;
        }
    }
}
