/*
 * Binds the products of one category to rows of sp_classify2_layout, over items whose stock and
 * store fields are strings. convert loads the image with Glide through the stored Context and sets
 * name, stock and list price. It then picks the shown price from the discount and sets the
 * delisted label. The list starts empty.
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
import com.meltatra.mall.merchant.Bean.Sp_Classify2_Bean;
import com.meltatra.mall.merchant.R;

/**
 * 商品分类2
 */
public class Sp_Classify2_Adapter extends BaseQuickAdapter<Sp_Classify2_Bean.DataBean, BaseViewHolder> {
    /**
     * Context handed to Glide on every bind. It is held for the adapter's lifetime.
     */
    Context context;

    public Sp_Classify2_Adapter(Context context) {
        super(R.layout.sp_classify2_layout, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Sp_Classify2_Bean.DataBean item) {
        ImageView iv_sp_image = helper.getView(R.id.iv_sp_image);
        Glide.with(context)
                .load(item.imageUrl)
                .into(iv_sp_image);

        helper.setText(R.id.tv_name, item.goodsName);
        // stockQuantity is a String here, so a missing value prints as "库存: null".
        helper.setText(R.id.tv_kc, "库存: " + item.stockQuantity);
        helper.setText(R.id.tv_yprice, item.price);

        FrameLayout zk_bj = helper.getView(R.id.zk_bj);
        zk_bj.setVisibility(View.GONE);
        // Null or empty discountPrice hides the discount badge and shows price. Otherwise, for
        // example with "5.90", the badge shows and tv_price reads 5.90 while tv_yprice keeps the
        // list price.
        if (TextUtils.isEmpty(item.discountPrice)) {
            zk_bj.setVisibility(View.GONE);
            helper.setText(R.id.tv_price, item.price);
        } else {
            zk_bj.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, item.discountPrice);
        }

        // Status "1" shows 已下架. Other values clear the label so a recycled row does not keep it. A
        // null status throws NullPointerException.
        if(item.status.equals("1")){
            helper.setText(R.id.tv_yxj,"已下架");
        }else {
            helper.setText(R.id.tv_yxj,"");
        }
    }
}
