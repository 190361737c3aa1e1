/*
 * Shows a store's categories, passed in at construction, as tags. Each tag gets its name, the
 * tag_bg_yes background and green text, whatever the bean's isSelect flag holds.
 */
package com.meltatra.mall.merchant.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Store_Message_Bean;
import com.meltatra.mall.merchant.R;

import java.util.List;

public class Store_Tag_Adapter extends BaseQuickAdapter<Store_Message_Bean.DataBean.CateListBean, BaseViewHolder> {

    public Store_Tag_Adapter(@Nullable List<Store_Message_Bean.DataBean.CateListBean> data) {
        super(R.layout.store_tag_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store_Message_Bean.DataBean.CateListBean item) {
        helper.setText(R.id.tv_tag,item.cateName);
        helper.setBackgroundRes(R.id.tv_tag,R.mipmap.tag_bg_yes);
        helper.setTextColor(R.id.tv_tag, 0xFF00C198);
    }
}
