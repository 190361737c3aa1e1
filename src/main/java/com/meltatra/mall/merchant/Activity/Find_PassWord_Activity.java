/*
 * Resets a merchant password by phone. The user enters an 11-character phone number, requests a
 * verification code, then submits code, new password and phone together. Text watchers show or
 * hide helper views as the fields change, and one click handler branches on the tapped view's id.
 * A sent code starts a sixty-tick countdown that locks the phone field and the code button. A
 * successful reset opens the success screen, and a refusal from the server on either call shows
 * its msg in the error label.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Find_PassWord_Activity extends BaseActivity {


    @BindView(R.id.et_phone)
    LastInputEditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_getYzm)
    TextView tvGetYzm;
    @BindView(R.id.et_Yzm)
    LastInputEditText etYzm;
    @BindView(R.id.et_pass)
    LastInputEditText etPass;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    @BindView(R.id.find_password_error)
    TextView find_password_error;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.fl_iv)
    FrameLayout flIv;
    /**
     * True while the password is masked, which matches the masking set in onCreate. The eye toggle
     * flips it together with the icon and the transformation method.
     */
    public boolean isHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find__pass_word_);
        // Binding must come after setContentView, because it looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听输入框内容变化
                if (s.length() == 0) {
                    // With an empty field only the clear icon is hidden, and the code button keeps
                    // its current visibility.
                    ivClear.setVisibility(View.GONE);
                } else if (s.length() > 0 && s.length() <= 10) {
                    // With one to ten characters the clear icon shows and the code button hides,
                    // so a code can be requested only at 11. For example, deleting one digit from
                    // 11 hides the button again.
                    ivClear.setVisibility(View.VISIBLE);
                    tvGetYzm.setVisibility(View.GONE);
                } else if (s.length() == 11) {
                    // At exactly 11 the clear icon is swapped for the code button. Lengths above
                    // 11 match no branch and leave both views as they were.
                    ivClear.setVisibility(View.GONE);
                    tvGetYzm.setVisibility(View.VISIBLE);
                }
            }
        });

        //默认密码是掩藏的
        etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The eye toggle is visible only while the password field holds text.
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听输入框内容变化
                if (s.length() > 0) {
                    flIv.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    flIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * All five ids arrive here, and the three trimmed field values are read on every tap.
     */
    @OnClick({R.id.fl_close, R.id.fl_iv, R.id.iv_clear, R.id.bt_register, R.id.tv_getYzm})
    public void onViewClicked(View view) {
        // 输入框内容
        String phone = etPhone.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String captcha = etYzm.getText().toString().trim();

        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.fl_iv:
                //显示隐藏密码
                if (isHide) {
                    // Switches from masked to visible with the open-eye icon and
                    // HideReturnsTransformationMethod, and the else branch masks the password
                    // again.
                    ivYan.setImageResource(R.mipmap.yan_yes);
                    isHide = false;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivYan.setImageResource(R.mipmap.yan_no);
                    isHide = true;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // setText("") fires the watcher with length 0, which hides the clear icon again.
            case R.id.iv_clear:
                //清空输入框
                etPhone.setText("");

                break;
            // The trimmed phone goes into the path of a GET request, and the reply arrives on the
            // callback.
            case R.id.tv_getYzm:
                //获取验证码
                OkGo.get("https://api.shop.example/mch/user/forget/captcha/" + phone)

                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The reply is parsed into Success_Bean, where code 0 means the
                                // code was sent.
                                Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                                if (success_bean.code == 0) {
                                    Toast_Utlis.showToast(B.C(), "验证码发送成功");
                                    // The counter is a one-element array so the anonymous Runnable
                                    // can change it, since captured locals must be effectively
                                    // final.
                                    final int[] Count = {60};
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each tick greys out the phone field and makes it
                                            // unfocusable, so the number stays fixed during the
                                            // countdown.
                                            etPhone.setTextColor(Color.parseColor("#999999"));
                                            etPhone.setFocusable(false);
                                            // The label is set before the decrement. The first
                                            // tick, one second after success, reads 60s and the
                                            // sixtieth reads 1s. That tick then brings the counter
                                            // to 0 and resets the label, so the lock lasts about
                                            // 60 seconds.
                                            tvGetYzm.setText(Count[0] + "s后重试");
                                            Count[0]--;

                                            if (Count[0] == 0) {
                                                tvGetYzm.setText("获取验证码");
                                                etPhone.setTextColor(Color.parseColor("#333333"));
                                                // Restores the phone field's colour, focusability
                                                // and focus, then re-enables the code button that
                                                // was disabled when the countdown started.
                                                etPhone.setEnabled(true);
                                                etPhone.setFocusable(true);
                                                etPhone.setFocusableInTouchMode(true);
                                                etPhone.requestFocus();

                                                tvGetYzm.setEnabled(true);
                                            } else {
                                                // Reposting this same Runnable schedules the next
                                                // tick one second later.
                                                tvGetYzm.postDelayed(this, 1000);
                                            }
                                        }
                                    };
                                    tvGetYzm.postDelayed(runnable, 1000);
                                    // Disabling the button stops further taps from starting a
                                    // second request and countdown.
                                    tvGetYzm.setEnabled(false);
                                } else {
                                    find_password_error.setVisibility(View.VISIBLE);
                                    find_password_error.setText(success_bean.msg);
                                }
                            }
                        });
                break;
            case R.id.bt_register:
                // Sends captcha, password and phone as a JSON body with a UTF-8 JSON content type.
                Map<String, String> params = new HashMap<>();
                params.put("captcha", captcha);
                params.put("password", pass);
                params.put("phone", phone);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

                //找回密码接口
                OkGo.post("https://api.shop.example/mch/user/forget").requestBody(body).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                        // On code 0 this screen finishes after opening the success screen, so back
                        // does not return to the form.
                        if (success_bean.code == 0) {
                            startActivity(new Intent(B.C(), Find_PassWord_Success_Activity.class));
                            finish();
                        } else {
                            find_password_error.setVisibility(View.VISIBLE);
                            find_password_error.setText(success_bean.msg);
                        }
                    }

                });
                break;
        }

    }


}
