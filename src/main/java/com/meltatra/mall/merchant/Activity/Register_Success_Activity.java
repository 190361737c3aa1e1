/*
 * Shows a short countdown after successful registration and closes the screen when it runs out or
 * when fl_close is tapped. A Runnable posted on tvTime reposts itself each second and keeps its
 * counter in a one-element array.
 */
package com.meltatra.mall.merchant.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class Register_Success_Activity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register__success_);
        ButterKnife.bind(this);

        // Trace: after 1s the text reads ( 2s ) and the counter drops to 1; after 2s it reads ( 1s
        // ), drops to 0 and the screen finishes.
        final int[] i = {2};
        Runnable numberRunnable = new Runnable() {

            @Override
            public void run() {
                tvTime.setText("( " + i[0] + "s )");
                i[0]--;
                if (i[0] == 0) {
                    finish();
                } else {
                    // VIEW关联的Looper工作队列中不断添加新任务, 实现1000毫秒倒数
                    tvTime.postDelayed(this, 1000);
                }
            }
        };
        // 把任务安排到任务队列中
        tvTime.postDelayed(numberRunnable, 1000);

        tvTime.setEnabled(false);
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        finish();
    }
}
