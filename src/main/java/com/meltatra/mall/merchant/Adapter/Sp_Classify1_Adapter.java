/*
 * Renders the category list, one row per category, labelled with name and product count. A row's
 * look follows the bean's isSelect flag, which convert only reads, so a change to that flag shows
 * only after the row is rebound.
 */
package com.meltatra.mall.merchant.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.Sp_Classify1_Bean;
import com.meltatra.mall.merchant.R;

/**
 * 商品分类1
 */
public class Sp_Classify1_Adapter extends BaseQuickAdapter<Sp_Classify1_Bean.DataBean.CateListBean, BaseViewHolder> {

    public Sp_Classify1_Adapter() {
        super(R.layout.sp_classify1_layout, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, Sp_Classify1_Bean.DataBean.CateListBean item) {
        ImageView iv_1 = helper.getView(R.id.iv_1);
        LinearLayout ll_1 = helper.getView(R.id.ll_1);

        // Selected rows show the marker icon and the selected background. Unselected rows hide the
        // icon with INVISIBLE, which keeps its space so labels stay aligned.
        if (item.isSelect) {
            iv_1.setVisibility(View.VISIBLE);
            ll_1.setBackgroundResource(R.drawable.sp_classify_bg_yes);
            helper.setTextColor(R.id.tv_classify,0xFF666666);
        }else {
            iv_1.setVisibility(View.INVISIBLE);
            ll_1.setBackgroundResource(R.drawable.sp_classify_bg_no);
            helper.setTextColor(R.id.tv_classify,0xFF333333);
        }

        // For example, cateName "Fruit" with goodsQuantity "12" gives "Fruit(12)".
        helper.setText(R.id.tv_classify, item.cateName+"("+item.goodsQuantity+")");

    }
}
