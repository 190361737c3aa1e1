/*
 * Paged reply of reviews, where total, page and size describe the page. Each entry holds a
 * nickname, order, store and user ids, three sub-scores as strings, an overall score as a double,
 * tags and creation time. avatar is typed Object, so it needs a cast before use.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Evaluate_Bean {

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

            public String nickName;
            public int orderId;
            public String deliveryScore;
            public String packageScore;
            public String qualityScore;
            public double score;
            public int storeId;
            public int userId;
            public Object avatar;
            public String appraisalTags;
            public String createTime;
        }
    }
}
