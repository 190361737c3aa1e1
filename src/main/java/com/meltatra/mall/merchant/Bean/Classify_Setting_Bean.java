/*
 * Reply listing categories with id, name and type. Each entry also carries an isSelect flag for
 * selection state, which starts false.
 */
package com.meltatra.mall.merchant.Bean;

import java.util.List;

public class Classify_Setting_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public List<DataBean> data;

    public static class DataBean {

        public String cateId;
        public String cateName;
        public String cateType;

        public boolean isSelect;

        /**
         * Anything that renders the entry through toString, such as string concatenation or a
         * plain list adapter, shows the category name. A null name returns null.
         */
        @Override
        public String toString() {
            return cateName;
        }
    }
}
