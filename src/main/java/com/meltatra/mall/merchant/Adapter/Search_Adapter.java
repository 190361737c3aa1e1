/*
 * Binds each product of a search result to a row of the search_item layout. convert loads the
 * image with Glide through the Context given at construction, then fills in name, stock and prices
 * and marks delisted products. The list starts empty, so rows are supplied later through the base
 * adapter.
 */
package com.meltatra.mall.merchant.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Search_Bean;
import com.meltatra.mall.merchant.R;

public class Search_Adapter extends BaseQuickAdapter<Search_Bean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public Search_Adapter(Context context) {
        super(R.layout.search_item, null);
        this.context = context;
    }

    /**
     * 商品
     */
    @Override
    protected void convert(BaseViewHolder helper, Search_Bean.DataBean.ListBean item) {
        ImageView iv_sp_image = helper.getView(R.id.iv_sp_image);
        Glide.with(context)
                .load(item.imageUrl)
                .into(iv_sp_image);

        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_kc, "库存: " + item.stockQuantity);
        helper.setText(R.id.tv_yprice, item.price);

        // A status of "1" shows 已下架 (delisted). Any other value clears the label, which a recycled
        // row needs. A null status throws NullPointerException.
        if (item.status.equals("1")) {
            helper.setText(R.id.tv_yxj, "已下架");
        } else {
            helper.setText(R.id.tv_yxj, "");
        }

        FrameLayout zk_bj = helper.getView(R.id.zk_bj);
        zk_bj.setVisibility(View.GONE);
        // Null or empty discountPrice hides the badge and shows price. For price "10" with
        // discountPrice "8", the badge shows, tv_price reads 8 and tv_yprice keeps 10.
        if (TextUtils.isEmpty(item.discountPrice)) {
            zk_bj.setVisibility(View.GONE);
            helper.setText(R.id.tv_price, item.price);
        } else {
            zk_bj.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, item.discountPrice);
        }
    }


}
