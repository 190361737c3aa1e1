/*
 * Shows a confirmation screen that closes itself after a three-second countdown, or right away
 * when fl_close is tapped.
 */
package com.meltatra.mall.merchant.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class Upadte_Login_PassWord_Success_Activity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upadte__login__pass_word__success_);
        ButterKnife.bind(this);
        // A one-element array lets the Runnable change the count. Trace: at 1 s the text shows 3s
        // and count drops to 2; at 2 s it shows 2s; at 3 s it shows 1s, count reaches 0 and the
        // activity finishes.
        final int[] count = {3};
        final Runnable countdown = new Runnable() {
            @Override
            public void run() {
                tvTime.setText("( "+count[0] +"s )");
                count[0]--;
                if (count[0] == 0) {
                    finish();
                } else {
                    tvTime.postDelayed(this, 1000);
                }
            }
        };
        // The first tick is delayed one second, and each later tick reposts itself on the same
        // view.
        tvTime.postDelayed(countdown, 1000);
        tvTime.setEnabled(false);
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        finish();
    }
}
