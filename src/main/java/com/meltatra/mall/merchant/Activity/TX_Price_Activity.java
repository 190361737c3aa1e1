/*
 * Lets the user enter a withdrawal amount, with the available amount from the enableAmount extra
 * shown in tvKtxje, and passes it on to TX_Price_PassWord_Activity. Clicks go through one handler
 * that switches on the view id. Close finishes the screen, and the withdraw-all text copies
 * enableAmount into the field. Confirm checks that the field is non-empty, converts it with Ride,
 * starts the password screen with it as the price extra, and then finishes.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class TX_Price_Activity extends BaseActivity {


    @BindView(R.id.rt_tx_prcie)
    LastInputEditText rtTxPrcie;
    @BindView(R.id.tv_ktxje)
    TextView tvKtxje;
    private String enableAmount;
    private String token;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx__price_);
        token = SharePreference_Utlis.get(B.C(), "token", "");

        // bind must follow setContentView, since it looks the views up in the content just set.
        ButterKnife.bind(this);
        enableAmount = getIntent().getStringExtra("enableAmount");
        tvKtxje.setText("可提现金额" + enableAmount + "元,");
    }

    @OnClick({R.id.fl_close, R.id.tv_qbtx, R.id.bt_qrtx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.tv_qbtx:
                rtTxPrcie.setText(enableAmount);
                break;
            case R.id.bt_qrtx:
                String amount = rtTxPrcie.getText().toString().trim();

                // The value is trimmed first, so empty and whitespace-only input are both rejected
                // here.
                if (TextUtils.isEmpty(amount)) {
                    Toast_Utlis.showToast(B.C(), "提现金额不能为空");
                    return;
                } else {
                    price = Ride(amount);
                    Intent intent = new Intent(B.C(), TX_Price_PassWord_Activity.class);
                    intent.putExtra("price", "" + price);
                    startActivity(intent);
                    // Because this screen finishes, back from the password screen skips the amount
                    // screen.
                    finish();
                }

                break;
        }
    }



}
