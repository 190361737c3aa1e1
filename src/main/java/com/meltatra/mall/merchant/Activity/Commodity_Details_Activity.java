/*
 * Shows the commodity details layout when created; all other behavior comes from BaseActivity.
 */
package com.meltatra.mall.merchant.Activity;

import android.os.Bundle;

import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class Commodity_Details_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity__details_);
    }
}
