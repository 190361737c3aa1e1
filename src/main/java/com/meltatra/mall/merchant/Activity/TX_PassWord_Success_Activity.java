/*
 * Shows a short countdown after a withdrawal password is set and then closes itself.
 */
package com.meltatra.mall.merchant.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class TX_PassWord_Success_Activity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx__pass_word__success_);
        ButterKnife.bind(this);

        // A one-element array lets the anonymous Runnable change the count, since captured locals
        // must be effectively final.
        int[] time={2};
        Runnable runnable = new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                tvTime.setText("( "+time[0]+"s )");
                time[0]--;
                // Trace: the first tick, one second in, shows "( 2s )" and drops the count to 1,
                // so it reposts. The second tick shows "( 1s )", drops the count to 0 and
                // finishes, about two seconds after onCreate.
                if (time[0] == 0) {
                    finish();
                } else {
                    tvTime.postDelayed(this, 1000);
                }
            }
        };

        tvTime.postDelayed(runnable, 1000);
        tvTime.setEnabled(false);
    }
}
