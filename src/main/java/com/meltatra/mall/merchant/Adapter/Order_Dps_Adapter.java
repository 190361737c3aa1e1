/*
 * Binds order rows in the order_dps_item layout with the shared text fields and goods summary. It
 * then uses status to decide whether to show the bt_qrsd button or the tv_ddyh label. bt_qrsd,
 * iv_xx and iv_dh are registered as click targets.
 */
package com.meltatra.mall.merchant.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Order_Djd_Bean;
import com.meltatra.mall.merchant.R;

public class Order_Dps_Adapter extends BaseQuickAdapter<Order_Djd_Bean.DataBean.ListBean, BaseViewHolder> {
    public Order_Dps_Adapter() {
        super(R.layout.order_dps_item);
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
        helper.addOnClickListener(R.id.bt_qrsd);
        
        Button btn = helper.getView(R.id.bt_qrsd);
        TextView tvDdyh = helper.getView(R.id.tv_ddyh);
        
        // Both are hidden first, so a recycled row never keeps the previous order's button or
        // label.
        btn.setVisibility(View.GONE);
        tvDdyh.setVisibility(View.GONE);
        
        // status "4" shows only the button and "5" only the label; any other value leaves both
        // hidden. status must be non-null since equals is called on it.
        if (item.status.equals("4")){
            btn.setVisibility(View.VISIBLE);
            tvDdyh.setVisibility(View.GONE);
        }else if (item.status.equals("5")){
            tvDdyh.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_xx);
        helper.addOnClickListener(R.id.iv_dh);
    }
}
