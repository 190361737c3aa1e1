/*
 * Shows each string item as a tag in the tag_item layout, setting the text exactly as given with
 * no formatting.
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.R;

public class Tag_Adpater extends BaseQuickAdapter<String,BaseViewHolder> {

    public Tag_Adpater() {
        super(R.layout.tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_tag,item);
    }
}
