/*
 * Binds customer review rows. Each row gets its own horizontal tag list built from the
 * comma-separated appraisalTags, plus name, time and overall score text. It also gets three rows
 * of five star images for the quality, package and delivery scores. convert assigns a new
 * Tag_Adpater to the shared adapter field before calling setData, which writes into that field, so
 * the two steps must stay in that order. All fifteen stars are made invisible before the matching
 * count in each row is shown.
 */
package com.meltatra.mall.merchant.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Bean.Evaluate_Bean;
import com.meltatra.mall.merchant.R;

import java.util.Arrays;
import java.util.List;

public class Evaluate_Adapter extends BaseQuickAdapter<Evaluate_Bean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds the tag adapter of the row most recently bound. setData reads it, so it only matches
     * the current row right after convert assigns it.
     */
    private Tag_Adpater adapter;

    public Evaluate_Adapter() {
        super(R.layout.evaluate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate_Bean.DataBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_1);
        // Splits on commas, so "fast,fresh,polite" becomes three tags. appraisalTags must be
        // non-null, and Arrays.asList returns a fixed-size list.
        List<String> tagList = Arrays.asList(item.appraisalTags.split(","));
        // A fresh adapter and layout manager on every bind keep one row's tags from appearing in
        // another recycled row.
        adapter = new Tag_Adpater();
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext(),RecyclerView.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
        setData(true, tagList);

        helper.setText(R.id.tv_name,item.nickName);
        helper.setText(R.id.tv_time,item.createTime);
        helper.setText(R.id.tv_pf,"评分: "+item.score);
        // iv_1 to iv_5 are the quality stars, iv_6 to iv_10 the package stars and iv_11 to iv_15
        // the delivery stars.
        ImageView iv_1,iv_2,iv_3,iv_4,iv_5,iv_6,iv_7,iv_8,iv_9,iv_10,iv_11,iv_12,iv_13,iv_14,iv_15;

        iv_1 = helper.getView(R.id.iv_1);
        iv_2 = helper.getView(R.id.iv_2);
        iv_3 = helper.getView(R.id.iv_3);
        iv_4 = helper.getView(R.id.iv_4);
        iv_5 = helper.getView(R.id.iv_5);
        iv_6 = helper.getView(R.id.iv_6);
        iv_7 = helper.getView(R.id.iv_7);
        iv_8 = helper.getView(R.id.iv_8);
        iv_9 = helper.getView(R.id.iv_9);
        iv_10 = helper.getView(R.id.iv_10);
        iv_11 = helper.getView(R.id.iv_11);
        iv_12 = helper.getView(R.id.iv_12);
        iv_13 = helper.getView(R.id.iv_13);
        iv_14 = helper.getView(R.id.iv_14);
        iv_15 = helper.getView(R.id.iv_15);

        // All fifteen are hidden first because holders are recycled. INVISIBLE, unlike GONE, keeps
        // each star's space, so the rows stay aligned.
        iv_1.setVisibility(View.INVISIBLE);
        iv_2.setVisibility(View.INVISIBLE);
        iv_3.setVisibility(View.INVISIBLE);
        iv_4.setVisibility(View.INVISIBLE);
        iv_5.setVisibility(View.INVISIBLE);
        iv_6.setVisibility(View.INVISIBLE);
        iv_7.setVisibility(View.INVISIBLE);
        iv_8.setVisibility(View.INVISIBLE);
        iv_9.setVisibility(View.INVISIBLE);
        iv_10.setVisibility(View.INVISIBLE);
        iv_11.setVisibility(View.INVISIBLE);
        iv_12.setVisibility(View.INVISIBLE);
        iv_13.setVisibility(View.INVISIBLE);
        iv_14.setVisibility(View.INVISIBLE);
        iv_15.setVisibility(View.INVISIBLE);
        // Scores are matched as exact strings from "1.0" to "5.0", and "3.0" shows iv_1 to iv_3. A
        // value such as "3", "4.5" or null matches no branch and leaves the whole quality row
        // hidden.
        if ("1.0".equals(item.qualityScore)){
            //一星
            iv_1.setVisibility(View.VISIBLE);
        }else if ("2.0".equals(item.qualityScore)){
            //二星
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
        }else if ("3.0".equals(item.qualityScore)){
            //三星
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
        }else if ("4.0".equals(item.qualityScore)){
            //四星
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            iv_4.setVisibility(View.VISIBLE);
        }else if ("5.0".equals(item.qualityScore)){
            //五星
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            iv_4.setVisibility(View.VISIBLE);
            iv_5.setVisibility(View.VISIBLE);
        }

        // packageScore uses the same mapping, shifted to iv_6 through iv_10: "2.0" shows iv_6 and
        // iv_7.
        if ("1.0".equals(item.packageScore)){
            //一星
            iv_6.setVisibility(View.VISIBLE);
        }else if ("2.0".equals(item.packageScore)){
            //二星
            iv_6.setVisibility(View.VISIBLE);
            iv_7.setVisibility(View.VISIBLE);
        }else if ("3.0".equals(item.packageScore)){
            //三星
            iv_6.setVisibility(View.VISIBLE);
            iv_7.setVisibility(View.VISIBLE);
            iv_8.setVisibility(View.VISIBLE);
        }else if ("4.0".equals(item.packageScore)){
            //四星
            iv_6.setVisibility(View.VISIBLE);
            iv_7.setVisibility(View.VISIBLE);
            iv_8.setVisibility(View.VISIBLE);
            iv_9.setVisibility(View.VISIBLE);
        }else if ("5.0".equals(item.packageScore)){
            //五星
            iv_6.setVisibility(View.VISIBLE);
            iv_7.setVisibility(View.VISIBLE);
            iv_8.setVisibility(View.VISIBLE);
            iv_9.setVisibility(View.VISIBLE);
            iv_10.setVisibility(View.VISIBLE);
        }

        // deliveryScore uses the same mapping on iv_11 through iv_15: "5.0" shows all five.
        if ("1.0".equals(item.deliveryScore)){
            //一星
            iv_11.setVisibility(View.VISIBLE);
        }else if ("2.0".equals(item.deliveryScore)){
            //二星
            iv_11.setVisibility(View.VISIBLE);
            iv_12.setVisibility(View.VISIBLE);
        }else if ("3.0".equals(item.deliveryScore)){
            //三星
            iv_11.setVisibility(View.VISIBLE);
            iv_12.setVisibility(View.VISIBLE);
            iv_13.setVisibility(View.VISIBLE);
        }else if ("4.0".equals(item.deliveryScore)){
            //四星
            iv_11.setVisibility(View.VISIBLE);
            iv_12.setVisibility(View.VISIBLE);
            iv_13.setVisibility(View.VISIBLE);
            iv_14.setVisibility(View.VISIBLE);
        }else if ("5.0".equals(item.deliveryScore)){
            //五星
            iv_11.setVisibility(View.VISIBLE);
            iv_12.setVisibility(View.VISIBLE);
            iv_13.setVisibility(View.VISIBLE);
            iv_14.setVisibility(View.VISIBLE);
            iv_15.setVisibility(View.VISIBLE);
        }
    }
    /**
     * With isRefresh true the list replaces the tag adapter's data. Otherwise it is appended only
     * when it holds at least one item, so a null or empty list adds nothing. convert only ever
     * passes true.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
    }
}
