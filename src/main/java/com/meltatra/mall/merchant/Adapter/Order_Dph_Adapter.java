/*
 * Binds the same Order_Djd_Bean ListBean rows as the other order adapters, but uses the
 * order_dph_item layout and registers only bt_qph, iv_xx and iv_dh for child clicks. The summary
 * line is goodsDesc followed by 等, goodsQuantity and 件, so "Rice" with quantity 2 gives "Rice等2件".
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Order_Djd_Bean;
import com.meltatra.mall.merchant.R;

public class Order_Dph_Adapter extends BaseQuickAdapter<Order_Djd_Bean.DataBean.ListBean, BaseViewHolder> {
    public Order_Dph_Adapter() {
        super(R.layout.order_dph_item);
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
        helper.setText(R.id.tv_order_msm,item.goodsDesc+"等"+item.goodsQuantity+"件");

        helper.addOnClickListener(R.id.bt_qph);
        helper.addOnClickListener(R.id.iv_xx);
        helper.addOnClickListener(R.id.iv_dh);
    }
}
