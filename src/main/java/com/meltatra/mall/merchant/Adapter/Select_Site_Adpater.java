/*
 * Lists location choices, one row per POI, with the title and a detail line joining city name,
 * getAdName and snippet with no separator. The first row is styled as the highlighted choice.
 */
package com.meltatra.mall.merchant.Adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.R;

import java.util.List;

public class Select_Site_Adpater extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public Select_Site_Adpater(@Nullable List<PoiItem> data) {
        super(R.layout.switch_location_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_datile, item.getCityName() + item.getAdName() + item.getSnippet());
        ImageView iv_yuan = helper.getView(R.id.iv_yuan);
        // Both branches set the icon and title color because rows are recycled. Without the else,
        // a reused row could keep the first row's green styling.
        if (helper.getPosition() == 0) {
            iv_yuan.setImageResource(R.mipmap.luquan);
            helper.setTextColor(R.id.tv_title, 0xFF00C198);
        }else {
            iv_yuan.setImageResource(R.mipmap.huiquan);
            helper.setTextColor(R.id.tv_title, 0xFF333333);
        }

    }


}
