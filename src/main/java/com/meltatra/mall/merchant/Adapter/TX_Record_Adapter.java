/*
 * Binds withdrawal records to rows showing state, time, remaining balance and the withdrawn amount
 * as a negative figure.
 */
package com.meltatra.mall.merchant.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltatra.mall.merchant.Bean.TX_Record_Bean;
import com.meltatra.mall.merchant.R;

public class TX_Record_Adapter extends BaseQuickAdapter<TX_Record_Bean.DataBean.ListBean, BaseViewHolder> {

    public TX_Record_Adapter() {
        super(R.layout.tx_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TX_Record_Bean.DataBean.ListBean item) {

        // Only status "0" reads as 申请中 (pending). Every other value shows 提现成功 (succeeded). A null
        // status throws NullPointerException.
        if (item.status.equals("0")) {
            helper.setText(R.id.tv_state, "申请中");
        } else {
            helper.setText(R.id.tv_state, "提现成功");
        }

        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_ye, "余额" + item.balance);
        // For example, withdrawAmount "50.00" shows as "-50.00".
        helper.setText(R.id.tv_price, "-" + item.withdrawAmount);

    }


}
