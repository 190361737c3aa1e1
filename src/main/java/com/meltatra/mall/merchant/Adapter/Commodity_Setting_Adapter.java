/*
 * Binds product rows for a draggable list. Glide loads the image, and name, stock and price text
 * are filled in. Delisted items are marked, and each DataBean decides between plain and discounted
 * pricing and between a selected and an unselected check icon. Taps on fl_is reach the host
 * through the item-child click listener.
 */
package com.meltatra.mall.merchant.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Commodity_Setting_Bean;
import com.meltatra.mall.merchant.R;

import java.util.List;

public class Commodity_Setting_Adapter extends BaseItemDraggableAdapter<Commodity_Setting_Bean.DataBean, BaseViewHolder> {
    /**
     * Context passed to Glide.with, so each image load follows that context's lifecycle.
     */
    Context context;
    public Commodity_Setting_Adapter(Context context,List data) {
        super(R.layout.commodity_setting_layout,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity_Setting_Bean.DataBean item) {
        ImageView iv_sp_image = helper.getView(R.id.iv_sp_image);

        Glide.with(context).load(item.imageUrl).into(iv_sp_image);

        helper.setText(R.id.tv_name,item.goodsName);
        helper.setText(R.id.tv_kc,"库存: "+item.stockQuantity);
        helper.setText(R.id.tv_yprice,item.price);

        helper.addOnClickListener(R.id.fl_is);

        ImageView iv_isSelect= helper.getView(R.id.iv_isselect);

        // status must be non-null because equals is called on it. Only "1" shows the 已下架 label;
        // any other value clears the text so a recycled row doesn't keep it.
        if(item.status.equals("1")){
            helper.setText(R.id.tv_yxj,"已下架");
        }else{
            helper.setText(R.id.tv_yxj,"");
        }
        FrameLayout zk = helper.getView(R.id.zk_bj);
        zk.setVisibility(View.GONE);
        // tv_yprice always shows price, and tv_price shows discountPrice when there is one.
        // Example: price 20 with discountPrice 15 gives tv_price 15, tv_yprice 20 and zk_bj
        // visible. A null or empty discountPrice hides zk_bj and repeats 20 in tv_price.
        if (TextUtils.isEmpty(item.discountPrice)){
            zk.setVisibility(View.GONE);
            helper.setText(R.id.tv_price,item.price);
        }else {
            zk.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price,item.discountPrice);
        }
        if (item.isSelect){
            iv_isSelect.setImageResource(R.mipmap.yes_select);
        }else {
            iv_isSelect.setImageResource(R.mipmap.no_selected);
        }
    }
}
