/*
 * A plain RecyclerView adapter for a shared store's goods. Each row inflates shear_store_item, and
 * its ViewHolder looks up the three TextViews once, so binding only sets the name, the current
 * price and a struck-through original price. The list is held by reference, so changes to it are
 * shown only after the adapter is notified.
 */
package com.meltatra.mall.merchant.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltatra.mall.merchant.Bean.Share_Store_bean;
import com.meltatra.mall.merchant.R;

import java.util.List;

public class SearStoreItemAdapter  extends RecyclerView.Adapter<SearStoreItemAdapter.ViewHolder>{
    private List<Share_Store_bean.DataBean.GoodsListBean> data;
    private Context mContext;

    public SearStoreItemAdapter(List<Share_Store_bean.DataBean.GoodsListBean> data , Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public SearStoreItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shear_store_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearStoreItemAdapter.ViewHolder holder, int position) {
        Share_Store_bean.DataBean.GoodsListBean dataBean = data.get(position);
        holder.store_share_storename.setText(dataBean.goodsName);
        holder.store_share_price.setText(dataBean.price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, which draws a
        // line through the original price.
        holder.store_share_price_yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
        // The full-width ￥ prefix means originalPrice 12 shows "￥12", while price is shown with no
        // prefix.
        holder.store_share_price_yuan.setText("￥"+dataBean.originalPrice);
    }

    @Override
    public int getItemCount() {
        // data must be non-null, since size() is called on it directly.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView store_share_storename,store_share_price,store_share_price_yuan;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.store_share_storename = itemView.findViewById(R.id.store_share_storename);
            this.store_share_price = itemView.findViewById(R.id.store_share_price);
            this.store_share_price_yuan = itemView.findViewById(R.id.store_share_price_yuan);

        }
    }
}
