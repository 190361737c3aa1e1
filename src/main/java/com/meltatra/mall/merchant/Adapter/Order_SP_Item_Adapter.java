/*
 * Binds one line per ordered goods item. Glide loads imageUrl into iv_1, and name, quantity, price
 * and barcode are written as text, with fixed prefixes on quantity and price.
 */
package com.meltatra.mall.merchant.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Order_Details_Bean;
import com.meltatra.mall.merchant.R;

public class Order_SP_Item_Adapter extends BaseQuickAdapter<Order_Details_Bean.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * Used only for Glide.with, tying each image load to that context's lifecycle.
     */
    Context context;
    public Order_SP_Item_Adapter(Context context) {
        super(R.layout.order_sp_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_Details_Bean.DataBean.GoodsListBean item) {

        ImageView iv_1 = helper.getView(R.id.iv_1);
        Glide.with(context).load(item.imageUrl).into(iv_1);

        helper.setText(R.id.tv_name,item.goodsName);
        // Quantity 2 shows "x2" and price 9.90 shows "¥9.90". The values are concatenated as
        // given, with no number formatting.
        helper.setText(R.id.tv_num,"x" + item.quantity);
        helper.setText(R.id.tv_price,"¥"+item.price);
        helper.setText(R.id.tv_spm,item.barcode);

    }
}
