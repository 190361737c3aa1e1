/*
 * Runs the settings screen: it shows the cache size and sends taps on its rows to the password
 * screens, a cache-clearing dialog, or logout. ButterKnife binding in onCreate must come after
 * setContentView so the ids exist. Every bound click lands in onViewClicked, which branches on the
 * view id. The cache label is read once at creation and again after each confirmed clear.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.DataCleanManagerUtils;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;

public class Setting_Activity extends BaseActivity {

    @BindView(R.id.cb_open)
    CheckBox cbOpen;
    @BindView(R.id.tv_hc)
    TextView tvHc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_);
        ButterKnife.bind(this);
        // The size text comes straight from DataCleanManagerUtils when the screen opens; nothing
        // updates it later except the clear dialog below.
        tvHc.setText(DataCleanManagerUtils.getTotalCacheSize(AppContextHolder.getContext()));
    }

    @OnClick({R.id.fl_close, R.id.ll_xgdlmm, R.id.ll_sztxmm, R.id.ll_qkhc, R.id.bt_tczh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.ll_xgdlmm:
                startActivity(new Intent(AppContextHolder.getContext(), Update_Login_Activity.class));
                break;
            case R.id.ll_sztxmm:
                startActivity(new Intent(AppContextHolder.getContext(), Upadte_TX_Password_Activity.class));
                break;
            case R.id.ll_qkhc:
                // Nothing is cleared until the user confirms; the negative button has a null
                // listener, so it only dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("清理缓存")
                        .setMessage("您确定要清理缓存吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataCleanManagerUtils.clearAllCache(AppContextHolder.getContext());
                                // Reading the size again right after clearing updates the label in
                                // place, since the value set in onCreate is never refreshed
                                // otherwise.
                                tvHc.setText(DataCleanManagerUtils.getTotalCacheSize(AppContextHolder.getContext()));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                break;
            case R.id.bt_tczh:
                // Preferences are cleared before the login screen is started, so that screen is
                // created after they are gone.
                SharePreference_Utlis.clear(AppContextHolder.getContext());
                // finish() only schedules teardown, so the startActivity call after it still runs.
                // The task is cleared so the main screen, which holds the tab fragments, goes too.
                finish();
                startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
    }
}
