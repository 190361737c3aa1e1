/*
 * Reply listing store categories with name, icon, icon URL and creation time. isSelect starts
 * false and holds selection state.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Store_Tag_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public List<DataBean> data;

    public static class DataBean {

        public String cateId;
        public String cateName;
        public String icon;
        public String iconUrl;
        public String createTime;

        public boolean isSelect;
    }
}
