/*
 * Binds order rows in the order_yqx_item layout from the shared ListBean. Rows show the same order
 * text fields and goods summary as the other order lists, plus cancelReason in tv_jjyy. Only iv_xx
 * and iv_dh are registered for child clicks.
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Order_Djd_Bean;
import com.meltatra.mall.merchant.R;

public class Order_Yqx_Adapter extends BaseQuickAdapter<Order_Djd_Bean.DataBean.ListBean, BaseViewHolder> {
    public Order_Yqx_Adapter() {
        super(R.layout.order_yqx_item);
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
        // For example, goodsDesc "Milk" with goodsQuantity 4 gives "Milk等4件".
        helper.setText(R.id.tv_order_msm,item.goodsDesc+"等"+item.goodsQuantity+"件");
        helper.setText(R.id.tv_jjyy,item.cancelReason);

        helper.addOnClickListener(R.id.iv_xx);
        helper.addOnClickListener(R.id.iv_dh);
    }
}
