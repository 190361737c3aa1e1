/*
 * Holds a paged reply: code, msg and timestamp around a data block with total, page, size and a
 * list of records. Each record holds its status, creation time, balance and amount as strings.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class TX_Record_Bean {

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

            /**
             * "0" while the withdrawal is pending.
             */
            public String status;
            public String createTime;
            public String balance;
            public String withdrawAmount;
        }
    }
}
