/*
 * Binds store tags as selectable chips: each tag shows cateName, and isSelect picks both the
 * background drawable and the text color, so selected and unselected tags look different.
 */
package com.meltatra.mall.merchant.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Store_Tag_Bean;
import com.meltatra.mall.merchant.R;

import java.util.List;

public class Edit_Store_Tag_Adapter extends BaseQuickAdapter<Store_Tag_Bean.DataBean, BaseViewHolder> {
    public Edit_Store_Tag_Adapter(@Nullable List<Store_Tag_Bean.DataBean> data) {
        super(R.layout.store_tag_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store_Tag_Bean.DataBean item) {
        helper.setText(R.id.tv_tag,item.cateName);

        // Both branches set background and color, so a recycled view never keeps the previous
        // tag's look. The colors are opaque ARGB ints.
        if(item.isSelect){
            helper.setBackgroundRes(R.id.tv_tag,R.mipmap.tag_bg_yes);
            helper.setTextColor(R.id.tv_tag,0xFF00C198);
        }else {
            helper.setBackgroundRes(R.id.tv_tag,R.mipmap.tag_bg_no);
            helper.setTextColor(R.id.tv_tag,0xFF333333);
        }
    }
}
