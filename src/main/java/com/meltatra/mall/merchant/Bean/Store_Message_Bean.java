/*
 * Reply with a store's full profile: phone, address and coordinates as strings, pricing and
 * delivery settings, introduction, notes and categories. Unlike the other category beans, each
 * CateListBean starts with isSelect true, matching Store_Tag_Adapter, which draws every tag as
 * selected.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Store_Message_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int storeId;
        public String name;
        public String logo;
        public String logoUrl;
        public String phone;
        public String address;
        public String addressDetail;
        public String startingPrice;
        public String deliveryFee;
        public String deliveryArea;
        public String freeFeeAmount;
        public String aging;
        public String lat;
        public String lng;
        public String introduction;
        public String notes;
        public List<CateListBean> cateList;

        public static class CateListBean {

            public String cateId;
            public String cateName;

            public boolean isSelect=true;
        }
    }
}
