/*
 * Binds category rows for a draggable list, showing each entry's cateName in tv_name and
 * registering four child views as click targets. The hosting screen receives those taps through
 * the adapter's item-child click listener and tells them apart by view id and position.
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Classify_Setting_Bean;
import com.meltatra.mall.merchant.R;

import java.util.List;

public class Classify_Setting_Adpater extends BaseItemDraggableAdapter<Classify_Setting_Bean.DataBean, BaseViewHolder> {
    public Classify_Setting_Adpater(List data) {
        super(R.layout.classify_setting_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify_Setting_Bean.DataBean item) {
        helper.setText(R.id.tv_name,item.cateName);

        helper.addOnClickListener(R.id.iv_slide);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_name);
    }
}
