/*
 * Checks a verification code for a phone number before moving on to TX_PassWord_Activity. onCreate
 * shows the stored phone in etPhone. Tapping tv_getYzm asks the server to send a code, and tapping
 * bt_xyb submits the phone and the typed code for validation. After a validation reply with code
 * 0, both values are passed to TX_PassWord_Activity and this screen closes; code 10000 opens the
 * login screen, and other codes show the server's msg. A successful send starts a 60-second
 * countdown that keeps tv_getYzm disabled.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import okhttp3.Call;
import okhttp3.Response;

public class Upadte_TX_Password_Activity extends BaseActivity {

    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_getYzm)
    TextView tvGetYzm;
    @BindView(R.id.et_Yzm)
    LastInputEditText etYzm;
    @BindView(R.id.bt_xyb)
    Button btXyb;
    /**
     * Both are read from shared preferences once, in onCreate; token goes in the header of both
     * requests.
     */
    private String token;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upadte__tx__password_);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(B.C(), "token", "");
        phone = SharePreference_Utlis.get(B.C(), "phone", "");
        // The click handler reads the number back from this view, so requests carry whatever the
        // view shows at click time.
        etPhone.setText(phone);
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button background changes. For example, typing one character switches
                // it to login_shape_yes, and deleting the last character switches it back to
                // login_shape_no.
                if (s.length() > 0) {
                    btXyb.setBackgroundResource(R.drawable.login_shape_yes);
                }
                if (s.length() == 0) {
                    btXyb.setBackgroundResource(R.drawable.login_shape_no);
                }
            }
        });
    }

    @OnClick({R.id.fl_close, R.id.bt_xyb, R.id.tv_getYzm})
    public void onViewClicked(View view) {
        // This local shadows the field, so both requests use the trimmed text of etPhone rather
        // than the value loaded in onCreate.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.bt_xyb:
                // Declared final so that the callback can pass it to the next screen.
                final String captcha = etYzm.getText().toString().trim();

                OkGo.get("https://backend.example/mch/delivery/store/t/withdraw/pwd/captcha/validate")
                        .headers("token", token)
                        .params("phone", phone)
                        .params("captcha", captcha)
                        .execute(new StringCallback() {
                                     @Override
                                     public void onSuccess(String s, Call call, Response response) {
                                         Gson gson = new Gson();
                                         Success_Bean receiveBean = gson.fromJson(s, Success_Bean.class);

                                         if (receiveBean.code == 0) {

                                             // The phone and captcha travel as extras so that the
                                             // next screen receives the validated pair. finish
                                             // removes this step from the back stack.
                                             Intent it=new Intent(B.C(),TX_PassWord_Activity.class);
                                             it.putExtra("phone",phone);
                                             it.putExtra("captcha",captcha);
                                             startActivity(it);
                                             finish();
                                         } else if (receiveBean.code == 10000) {
                                             startActivity(new Intent(B.C(), Login_Activity.class));
                                         } else {
                                             Toast_Utlis.showToast(B.C(), receiveBean.msg);
                                         }
                                     }
                                 }
                        );
                break;
            case R.id.tv_getYzm:
                // The phone number is appended to the request path.
                OkGo.get("https://backend.example/mch/delivery/store/t/withdraw/pwd/captcha/"+phone)
                        .headers("token", token)
                        .params("phone", "phone")
                        .execute(new StringCallback() {
                                     @Override
                                     public void onSuccess(String s, Call call, Response response) {
                                         Gson gson = new Gson();
                                         Success_Bean receiveBean = gson.fromJson(s, Success_Bean.class);

                                         if (receiveBean.code == 0) {
                                             Toast_Utlis.showToast(B.C(), "验证码发送成功");
                                             // Counts down from 60 with one tick per second. The
                                             // tick at 1 s shows 60s and leaves 59; the tick at 60
                                             // s shows 1s, brings count to 0, and then restores
                                             // the label and re-enables tv_getYzm and etPhone.
                                             final int[] count = {60};
                                             final Runnable countdown = new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     // Repeated on each tick so that etPhone stays
                                                     // unfocusable while the count runs; the zero branch
                                                     // restores focus.
                                                     etPhone.setFocusable(false);
                                                     tvGetYzm.setText(count[0] + "s后重试");
                                                     count[0]--;
                                                     if (count[0] == 0) {
                                                         tvGetYzm.setText("获取验证码");
                                                         tvGetYzm.setEnabled(true);
                                                         etPhone.setEnabled(true);
                                                         etPhone.setFocusable(true);
                                                         etPhone.setFocusableInTouchMode(true);
                                                         etPhone.requestFocus();
                                                     } else {
                                                         tvGetYzm.postDelayed(this, 1000);
                                                     }
                                                 }
                                             };
                                             tvGetYzm.postDelayed(countdown, 1000);
                                             // Disabled right after the first tick is scheduled,
                                             // so further taps are ignored until the count reaches
                                             // 0.
                                             tvGetYzm.setEnabled(false);
                                         } else {
                                             Toast_Utlis.showToast(B.C(), receiveBean.msg);
                                         }
                                     }
                                 }
                        );

                break;
        }
    }
}
