/*
 * Collects a new withdrawal password twice on a fixed-length entry field. When both entries match,
 * it posts the password with the phone and captcha from the launching intent to the
 * withdraw-password setup endpoint. The text-change listener drives the flow: the first
 * full-length entry is saved in password and the field is cleared for a second entry. Each later
 * full entry is compared with the saved one. The server reply picks the next screen: success opens
 * TX_PassWord_Success_Activity and closes this one, code 10000 opens Login_Activity, and any other
 * code shows the server message.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Success_Bean;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TX_PassWord_Activity extends BaseActivity {

    @BindView(R.id.tv_zcsrtxmm)
    TextView tvZcsrtxmm;
    @BindView(R.id.pwd_et)
    PwdEditText pwdEt;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Empty until the first full entry; while it is empty, a full entry is taken as the first one,
     * and once it is set, the next full entry is the confirmation.
     */
    private String password = "";
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx__pass_word_);
        ButterKnife.bind(this);
        String phone = getIntent().getStringExtra("phone");
        String captcha = getIntent().getStringExtra("captcha");
        // Sent as the token header on the setup request; an empty default is used when none is
        // stored.
        token = SharePreference_Utlis.get(B.C(), "token", "");
        showSoftInputFromWindow(this, pwdEt);
        tvZcsrtxmm.setText("请输入新的提现密码");

        pwdEt.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String result) {
                // Only a complete entry is acted on and shorter partial results are ignored; if
                // getTextLength() returns 6, only the sixth keystroke enters here.
                if (result.length() == pwdEt.getTextLength()) {
                    if (TextUtils.isEmpty(password)) {
                        password = result;
                        pwdEt.clearText();
                        tvZcsrtxmm.setText("请再次输入新的提现密码");
                    } else {
                        // password is not reset on a mismatch, so the next full entry is again
                        // compared with the first one.
                        if (!password.equals(result)) {
                            //两次输入不一致
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("两次输入不一致，请重新输入");
                        } else {
                            //两次输入一致
                            Map<String, String> params = new HashMap<>();
                            params.put("phone", phone);
                            params.put("captcha", captcha);
                            params.put("password", password);
                            // Gson serialises the map into a JSON body, sent as application/json
                            // with UTF-8.
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
                            OkGo.post("https://api.merchant.example/mch/delivery/store/t/withdraw/pwd/setUp").headers("token", token).requestBody(body).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                                    // Code 0 is success; this screen then finishes, so back does
                                    // not return to password entry.
                                    if (success_bean.code == 0) {
                                        startActivity(new Intent(B.C(), TX_PassWord_Success_Activity.class));
                                        finish();
                                    } else
                                        if (success_bean.code == 10000) {
                                        startActivity(new Intent(B.C(), Login_Activity.class));
                                    } else {
                                        tvError.setText(success_bean.msg);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });


    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // ALWAYS_VISIBLE asks the system to show the keyboard whenever this window gains input
        // focus, with the field already focused to receive it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        finish();
    }
}
