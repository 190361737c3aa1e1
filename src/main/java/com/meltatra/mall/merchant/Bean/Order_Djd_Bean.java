/*
 * Paged reply of orders, with page, size and total, and one entry per order holding its code,
 * customer contact, amounts, status, cancel details and goods summary. Types differ from
 * Order_Details_Bean: orderId and status are strings and deliveryFee is a double, so code moving
 * values between the two must convert them.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Order_Djd_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int page;
        public int size;
        public int total;

        public List<ListBean> list;

        public static class ListBean {

            public String orderId;
            public String orderCode;
            public String name;
            public String phone;
            public String address;
            public double deliveryFee;
            public String amount;
            public String note;
            public String status;
            public String createTime;
            public int cancelType;
            public String cancelReason;
            public String serialCode;
            public String goodsDesc;
            public String userSig;
            public String userSigId;
            public int goodsQuantity;
            public Object isRefund;
        }
    }
}
