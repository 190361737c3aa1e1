/*
 * Binds category names in a list that marks selection by color alone. Selected rows get a
 * 0xFF00C198 background with 0xFFFFFFFF text, and the others a 0xFFFFFFFF background with
 * 0xFF333333 text.
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Classify_Setting_Bean;
import com.meltatra.mall.merchant.R;

public class Move_Fz_Adapter extends BaseQuickAdapter<Classify_Setting_Bean.DataBean, BaseViewHolder> {
    public Move_Fz_Adapter() {
        super(R.layout.move_fz_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify_Setting_Bean.DataBean item) {
        helper.setText(R.id.tv_name,item.cateName);
        // Both branches set both properties, so recycled rows never keep a stale highlight.
        if(item.isSelect){
            helper.setBackgroundColor(R.id.tv_name,0xFF00C198);
            helper.setTextColor(R.id.tv_name,0xFFFFFFFF);
        }else {
            helper.setBackgroundColor(R.id.tv_name,0xFFFFFFFF);
            helper.setTextColor(R.id.tv_name,0xFF333333);
        }
    }
}
