/*
 * Binds order rows with serial code, time, order number, address, phone, note and amount text
 * taken straight from the ListBean, plus a one-line goods summary. Four child views (bt_ju,
 * bt_jie, iv_xx and iv_dh) are registered as click targets for the host's item-child click
 * listener.
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Order_Djd_Bean;
import com.meltatra.mall.merchant.R;

public class Order_Djd_Adapter extends BaseQuickAdapter<Order_Djd_Bean.DataBean.ListBean, BaseViewHolder> {
    public Order_Djd_Adapter() {
        super(R.layout.order_djd_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_Djd_Bean.DataBean.ListBean item) {
        helper.setText(R.id.tv_order,item.serialCode);
        helper.setText(R.id.tv_time,item.createTime);
        helper.setText(R.id.tv_order_num,item.orderCode);
        helper.setText(R.id.tv_shdz,item.address);
        helper.setText(R.id.tv_phone,item.phone);
        helper.setText(R.id.tv_order_bzxx,item.note);
        helper.setText(R.id.tv_price,item.amount);
        // The summary joins goodsDesc, 等, goodsQuantity and 件, so goodsDesc "Tea" with quantity 3
        // gives "Tea等3件".
        helper.setText(R.id.tv_order_msm,item.goodsDesc+"等"+item.goodsQuantity+"件");

        helper.addOnClickListener(R.id.bt_ju);
        helper.addOnClickListener(R.id.bt_jie);
        helper.addOnClickListener(R.id.iv_xx);
        helper.addOnClickListener(R.id.iv_dh);
    }
}
