/*
 * Runs the merchant sign-up screen: a watcher on the phone field shows either the clear icon or
 * the captcha link depending on length, a watcher on the password field shows or hides the eye
 * frame, and one click handler serves all five tappable views. Tapping the captcha link sends a
 * GET with the phone in the path and then starts a 60-step countdown on tvGetYzm. Tapping register
 * posts phone, password and captcha as JSON. Both replies are parsed as Success_Bean, where code 0
 * means success and any other code shows msg in registerError.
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
import com.meltatra.mall.merchant.Base.AppContextHolder;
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

public class Register_Activity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call,
     * and each ID must exist in activity_register_.
     */
    @BindView(R.id.et_phone)
    LastInputEditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_Yzm)
    LastInputEditText etYzm;
    @BindView(R.id.et_pass)
    LastInputEditText etPass;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    @BindView(R.id.fl_iv)
    FrameLayout flIv;
    @BindView(R.id.tv_getYzm)
    TextView tvGetYzm;
    @BindView(R.id.register_error)
    TextView registerError;
    @BindView(R.id.bt_register)
    Button btRegister;

    /**
     * True while the password is masked; only taps on fl_iv flip it, and its value picks both the
     * eye icon and the transformation method applied next.
     */
    public boolean isHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the watchers below use the fields it sets.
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
                // Example: typing the 11th digit hides the clear icon and shows the captcha link;
                // deleting one digit (length 10) brings the clear icon back and hides the link.
                // Lengths above 11 match no branch and leave both views as they were.
                if (s.length()==0){
                    ivClear.setVisibility(View.GONE);
                }else if (s.length()>0&&s.length()<=10){
                    ivClear.setVisibility(View.VISIBLE);
                    tvGetYzm.setVisibility(View.GONE);
                }else if(s.length()==11){
                    ivClear.setVisibility(View.GONE);
                    tvGetYzm.setVisibility(View.VISIBLE);
                }

            }
        });
        //密码 隐藏
        etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());

        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye frame is visible only while the password has text; emptying the field
                // does not reset isHide, so the masking state carries over.
                if (editable.length()>0){
                    flIv.setVisibility(View.VISIBLE);
                }else if (editable.length()==0){
                    flIv.setVisibility(View.GONE);
                }
            }
        });

    }


    @OnClick({R.id.fl_iv, R.id.tv_getYzm, R.id.bt_register, R.id.fl_close,R.id.iv_clear})
    public void onViewClicked(View view) {
        // All three inputs are read and trimmed on every click, even for taps that use none of
        // them, so both requests send trimmed values.
        String phone = etPhone.getText().toString().trim();
        String password = etPass.getText().toString().trim();
        String captcha = etYzm.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the phone watcher with length 0, which hides this same
                // clear icon.
                etPhone.setText("");
                break;
            case R.id.fl_iv:
                // Swapping the transformation method changes only how the characters are drawn;
                // the text held by etPass stays the same.
                if(isHide)//显示明文
                {
                    ivYan.setImageResource(R.mipmap.yan_yes);
                    isHide=false;
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else
                {
                    ivYan.setImageResource(R.mipmap.yan_no);
                    isHide=true;
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_getYzm:
                /* 获取验证码  */
                System.out.println("=========yzm 获取验证码");
                // The trimmed phone is appended to the URL path as typed; the reply is handled in
                // onSuccess below.
                OkGo.get("https://api.shop.example/mch/user/register/captcha/"+phone).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("=========yzm 接口" + s);
                        Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
                        // Only code 0 starts the countdown; the toast uses the application
                        // context, so it does not depend on this screen staying open.
                        if (success_bean.code == 0) {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), "验证码发送成功");
                            // A one-element array lets the anonymous Runnable change the counter.
                            // Trace: the first tick, 1s after sending, shows 60 and drops the
                            // counter to 59; the tick that shows 1 drops it to 0 and restores the
                            // views, about 60 seconds after sending.
                            final int[] i = {60};
                            Runnable numberRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Each tick greys the phone field and removes its
                                    // focusability, so the number the code went to cannot be
                                    // edited mid-countdown; only the final tick restores it.
                                    etPhone.setTextColor(Color.parseColor("#999999"));
                                    etPhone.setFocusable(false);
                                    tvGetYzm.setText(i[0] + "s后重试");
                                    i[0]--;
                                    if (i[0] == 0) {
                                        tvGetYzm.setText("获取验证码");
                                        etPhone.setTextColor(Color.parseColor("#333333"));
                                        etPhone.setEnabled(true);
                                        etPhone.setFocusable(true);
                                        etPhone.setFocusableInTouchMode(true);
                                        etPhone.requestFocus();
                                        tvGetYzm.setEnabled(true);
                                    } else {
                                        // VIEW关联的Looper工作队列中不断添加新任务, 实现1000毫秒倒数
                                        tvGetYzm.postDelayed(this, 1000);
                                    }
                                }
                            };
                            // 把任务安排到任务队列中
                            tvGetYzm.postDelayed(numberRunnable, 1000);
                            // The link stays disabled until the final tick re-enables it, so no
                            // second captcha request can start while the countdown runs.
                            tvGetYzm.setEnabled(false);
                        } else {
                            // On a non-zero code no countdown is scheduled and the link stays
                            // enabled, so the user can ask again straight away.
                            registerError.setVisibility(View.VISIBLE);
                            registerError.setText(success_bean.msg);
                        }
                    }
                });
                break;
            case R.id.bt_register:
                /*注册*/
                Map map = new HashMap();
                map.put("captcha", captcha);
                map.put("password", password);
                map.put("phone", phone);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                OkGo.post("https://api.shop.example/mch/user/register").requestBody(body).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Success_Bean success_bean = new Gson().fromJson(s,Success_Bean.class);
                        if (success_bean.code==0){
                            // Finishing drops the register screen, so leaving the success screen
                            // does not return to the filled form.
                            startActivity(new Intent(AppContextHolder.getContext(), Register_Success_Activity.class));
                            finish();
                        }else {
                            registerError.setVisibility(View.VISIBLE);
                            registerError.setText(success_bean.msg);
                        }
                    }
                });
                break;
            case R.id.fl_close:
                // fl_close has no bound field; it reaches this handler only through the click
                // wiring.
                finish();
                break;
        }
    }
}
