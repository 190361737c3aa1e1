/*
 * Reply with one order's details: customer name, phone and address, fees and amount as strings,
 * status and cancel fields, the userSig pair, and the goods list with id, barcode, name, price,
 * quantity and image. orderId is an int here but a String in Order_Djd_Bean. deliveryFee is a
 * String here but a double there.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Order_Details_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public int orderId;
        public String orderCode;
        public String name;
        public String phone;
        public String address;
        public String deliveryFee;
        public String amount;
        public String note;
        public int status;
        public String createTime;
        public int cancelType;
        public String cancelReason;
        public String serialCode;
        public String goodsDesc;
        public String userSig;
        public String userSigId;
        public int goodsQuantity;
        public Object isRefund;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {

            public int goodsId;
            public String barcode;
            public String goodsName;
            public String price;
            public String quantity;
            public String imageUrl;
            public int orderId;
        }
    }
}
