/*
 * Service selection screen whose clicks arrive through ButterKnife on onViewClicked. Tapping
 * bt_sqps opens Commit_Data_Activity and closes this screen.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class Select_Service_Activity extends BaseActivity {

    private String token;
    private String main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__service_);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @OnClick({R.id.bt_sqps, R.id.bt_jzfw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sqps:
                startActivity(new Intent(B.C(),Commit_Data_Activity.class));
                // Finishing after starting the next screen means Back from Commit_Data_Activity
                // does not return here.
                finish();
                break;
        }

    }
}
