/*
 * Confirmation screen after a password reset. It counts down on a label and closes itself about
 * two seconds after opening, or at once when the close bar is tapped.
 */
package com.meltatra.mall.merchant.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class Find_PassWord_Success_Activity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find__pass_word__success_);
        ButterKnife.bind(this);

        // The ticks at one and two seconds show ( 2s ) and then ( 1s ). The decrement after the
        // second tick reaches 0, which finishes the screen.
        final int[] Count = {2};
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                tvTime.setText("( " + Count[0] + "s )");
                Count[0]--;

                if (Count[0] == 0) {
                    finish();
                } else {
                    tvTime.postDelayed(this, 1000);
                }

            }
        };
        tvTime.postDelayed(runnable, 1000);
        tvTime.setEnabled(false);

    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        finish();
    }
}
