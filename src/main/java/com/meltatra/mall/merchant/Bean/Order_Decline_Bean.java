/*
 * Reply listing decline reasons as tags with id and name, each with an isSelect flag that starts
 * false.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Order_Decline_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public List<DataBean> data;

    public static class DataBean {

        public String tagId;
        public String name;
        public boolean isSelect;
    }
}
