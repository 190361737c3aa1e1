/*
 * Shows and changes one on/off switch for automatic order receiving. onCreate reads the saved
 * token, fetches the current setting with a GET, and sets the checkbox from data.autoReceive. Only
 * after that does it attach the change listener. Each later toggle calls updateData, which POSTs
 * the new value as JSON with the same token header and shows a toast with the outcome. Each server
 * reply is split three ways: code 0 applies the result, code 10000 opens Login_Activity, and any
 * other code shows the reply's msg.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.AcceptOrder_Setting_Bean;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接单管理页面
 */
public class AcceptOrder_Setting_Activity extends BaseActivity {

    /**
     * The auto-receive switch: set from the loaded setting, then read on each user toggle.
     */
    @BindView(R.id.cb_zdjd)
    CheckBox cbZdjd;
    /**
     * Read once in onCreate from shared preferences, with an empty string when absent. It is sent
     * as the token header on the GET and on every updateData POST, so updateData relies on
     * onCreate having run first.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_order__setting_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");

        // Only onSuccess is handled, so if the request fails the checkbox keeps its layout state
        // and never gets a listener, and toggling it then sends nothing.
        OkGo.get("https://api.shop.example/mch/delivery/order/t/receive/info")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        AcceptOrder_Setting_Bean acceptOrder_setting_bean = new Gson().fromJson(body, AcceptOrder_Setting_Bean.class);
                        if (acceptOrder_setting_bean.code == 0) {
                            // Only 0 means off; for example, autoReceive 1, or any other non-zero
                            // value, checks the box.
                            if (acceptOrder_setting_bean.data.autoReceive == 0) {
                                cbZdjd.setChecked(false);
                            } else {
                                cbZdjd.setChecked(true);
                            }
                            // Only set after the loaded state is shown, so showing it saves nothing.
                            cbZdjd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Maps the box state to the string flag sent to the server:
                                    // checked sends "1", unchecked sends "0".
                                    if (isChecked) {
                                        updateData("1");
                                    } else {
                                        updateData("0");
                                    }
                                }
                            });
                        } else if (acceptOrder_setting_bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), acceptOrder_setting_bean.msg);
                        }
                    }
                });
    }

    /**
     * Bound to the close view; it ends the screen, and any toggles have already been posted by
     * then.
     */
    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * 修改数据
     *
     * @param autoReceive 状态
     */
    public void updateData(String autoReceive) {
        // autoPrint is hard-coded to "0" in every save, so turning the switch on posts autoPrint
        // "0" together with autoReceive "1".
        Map<String, Object> param = new HashMap<>();
        param.put("autoPrint", "0");
        param.put("autoReceive", autoReceive);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(param));
        OkGo.post("https://api.shop.example/mch/delivery/order/t/receive/setUp")
                .headers("token", token)
                .requestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Success_Bean success_bean = new Gson().fromJson(body, Success_Bean.class);
                        // The toast text comes from the value that was requested, not from the
                        // reply. On a failed save the checkbox keeps the user's new state.
                        if (success_bean.code == 0) {
                            if (autoReceive.equals("1")) {
                                Toast_Utlis.showToast(AppContextHolder.getContext(), "已打开");
                            } else {
                                Toast_Utlis.showToast(AppContextHolder.getContext(), "已关闭");
                            }
                        } else if (success_bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), success_bean.msg);
                        }
                    }
                });
    }

}
