/*
 * Reply with product totals and the category list that Sp_Classify1_Adapter renders. Each
 * category's isSelect starts false and drives that adapter's highlight. goodsQuantity is a String
 * placed directly in the label.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Sp_Classify1_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public DataBean data;

    public static class DataBean {

        public String goodsTotalCount;
        public String goodsTotalStock;
        public List<CateListBean> cateList;

        public static class CateListBean {

            public String cateId;
            public String cateName;
            public String cateType;
            public String goodsQuantity;

            public boolean isSelect;
        }
    }
}
