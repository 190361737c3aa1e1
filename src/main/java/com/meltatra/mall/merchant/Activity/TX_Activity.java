/*
 * Shows the store's withdrawal balances and leads to the withdrawal, record and support actions.
 * getData fetches the amounts with the saved token and keeps the parsed reply in bean, which the
 * withdraw button reads. Fetching runs at creation and again on every resume. The support button
 * shows the saved hotline in a dialog and opens the phone dialer with it.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.TX_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import okhttp3.Call;
import okhttp3.Response;

public class TX_Activity extends BaseActivity {

    @BindView(R.id.tv_txje)
    TextView tvTxje;
    @BindView(R.id.tv_txzje)
    TextView tvTxzje;
    @BindView(R.id.tv_djsje)
    TextView tvDjsje;
    @BindView(R.id.tv_ljtxje)
    TextView tvLjtxje;
    private String token;
    /**
     * Holds the last reply from the withdrawal info request; null until the first onSuccess, and
     * replaced by each later one.
     */
    private TX_Bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first showing sends two requests, and each later
        // return to this screen sends one more, refreshing the four amounts.
        getData();
    }

    public void getData() {
        OkGo.get("https://api.shop.example/mch/delivery/store/t/withdraw/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // bean is assigned before the code check, so a reply with an error code
                        // also replaces what the withdraw button reads, and its data may then be
                        // null.
                        bean = gson.fromJson(s, TX_Bean.class);
                        if (bean.code == 0) {
                            tvTxje.setText(bean.data.enableAmount);
                            tvDjsje.setText(bean.data.waitAmount);
                            tvLjtxje.setText(bean.data.alreadyWithdrawAmount);
                            tvTxzje.setText(bean.data.withdrawingAmount);
                        } else if (bean.code == 10000) {
                            // Code 10000 opens login without finishing this screen.
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                        }
                    }
                });
    }

    @OnClick({R.id.fl_close, R.id.tv_txjl, R.id.fl_kf,R.id.bt_ljtx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.tv_txjl:
                startActivity(new Intent(AppContextHolder.getContext(), TX_Record_Activity.class));
                break;
            case R.id.bt_ljtx:
                // Passes the available amount from the last response under "enableAmount"; until a
                // reply with the amounts has come, the tap does nothing.
                if (bean == null || bean.data == null) break;
                startActivity(new Intent(AppContextHolder.getContext(), TX_Price_Activity.class).putExtra("enableAmount",bean.data.enableAmount));
                break;
            case R.id.fl_kf:
                // The value is empty when no hotline was saved; the dialog then has no message,
                // and dialing passes just "tel:".
                final String hotLine = SharePreference_Utlis.get(AppContextHolder.getContext(),"hotLine","");
                new AlertDialog.Builder(this)
                        .setMessage(hotLine)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still places the call, so no call permission is needed here.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + hotLine);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }
}
