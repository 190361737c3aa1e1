/*
 * Binds a list of named options, each with an icon chosen by isSelect: yes_select when selected,
 * no_selected otherwise. Taps on fl_iv reach the host through the item-child click listener,
 * identified by view id and position.
 */
package com.meltatra.mall.merchant.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Order_Decline_Bean;
import com.meltatra.mall.merchant.R;

public class Order_Decline_Adapter extends BaseQuickAdapter<Order_Decline_Bean.DataBean, BaseViewHolder> {
    public Order_Decline_Adapter() {
        super(R.layout.order_decline_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_Decline_Bean.DataBean item) {

        helper.setText(R.id.tv_name,item.name);
        ImageView ivSpjqwh = helper.getView(R.id.iv_spjqwh);
        if(item.isSelect){
            ivSpjqwh.setImageResource(R.mipmap.yes_select);
        }else {
            ivSpjqwh.setImageResource(R.mipmap.no_selected);
        }
        helper.addOnClickListener(R.id.fl_iv);
    }
}
