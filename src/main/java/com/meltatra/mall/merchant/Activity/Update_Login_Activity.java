/*
 * Lets a signed-in merchant change the login password: the text in etJmm is sent as oldPwd and the
 * text in etXmm as newPwd. onCreate reads the saved token and attaches two text watchers that
 * switch the confirm button's background between the yes and no drawables depending on whether
 * both fields hold text. onViewClicked is wired up by the generated binding and handles four
 * things: closing the screen, toggling masking on either field, and submitting. The submit
 * callback sends the user to a success screen, to the login screen, or shows a toast, depending on
 * the response code.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Update_Login_Activity extends BaseActivity {

    @BindView(R.id.et_jmm)
    EditText etJmm;
    @BindView(R.id.iv_yan1)
    ImageView ivYan1;
    @BindView(R.id.et_xmm)
    EditText etXmm;
    @BindView(R.id.iv_yan2)
    ImageView ivYan2;
    @BindView(R.id.bt_qrxg)
    Button btQrxg;
    /**
     * Each flag records whether its field is currently masked. Both start false, so the first tap
     * on an eye icon masks the field and the second tap reveals it again.
     */
    public boolean isHide1 = false;
    public boolean isHide2 = false;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update__login_);
        ButterKnife.bind(this);
        // The token is read only once, here, and reused as the request header on every submit. A
        // token saved while this screen is open is not picked up.
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        etJmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty first field always sets the no drawable. A non-empty first field sets
                // the yes drawable only if the trimmed second field has text. Example: first "a"
                // and second "  " trims to empty, so the background is left as it was.
                if (s.length() == 0) {
                    btQrxg.setBackgroundResource(R.drawable.login_shape_no);
                } else if (s.length() > 0 && !TextUtils.isEmpty(etXmm.getText().toString().trim())) {
                    btQrxg.setBackgroundResource(R.drawable.login_shape_yes);

                }
            }
        });
        etXmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only acts when the first field is non-empty, and it does not trim
                // that field. So while the first field is empty, typing in or clearing the second
                // field never changes the background.
                if (!TextUtils.isEmpty(etJmm.getText().toString())) {
                    if (s.length() > 0) {
                        btQrxg.setBackgroundResource(R.drawable.login_shape_yes);
                    } else if (s.length() == 0) {
                        btQrxg.setBackgroundResource(R.drawable.login_shape_no);
                    }
                }
            }
        });

    }

    @OnClick({R.id.fl_close, R.id.iv_yan1, R.id.iv_yan2, R.id.bt_qrxg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.iv_yan1:
                // Toggle trace: with isHide1 false, a tap sets the yan_no icon, sets the flag to
                // true and applies password masking. The next tap shows yan_yes, clears the flag
                // and shows the plain text.
                if (isHide1) {
                    ivYan1.setImageResource(R.mipmap.yan_yes);
                    isHide1 = false;
                    etJmm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivYan1.setImageResource(R.mipmap.yan_no);
                    isHide1 = true;
                    etJmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_yan2:
                if (isHide2) {
                    ivYan2.setImageResource(R.mipmap.yan_yes);
                    isHide2 = false;
                    etXmm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivYan2.setImageResource(R.mipmap.yan_no);
                    isHide2 = true;
                    etXmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // The watchers' drawable does not gate this branch. The request is built from whatever
            // the two fields hold after trimming, even if that is empty.
            case R.id.bt_qrxg:
                String oldPwd = etJmm.getText().toString().trim();
                String newPwd = etXmm.getText().toString().trim();
                //创建集合封装字符串
                Map<String, String> params = new HashMap<>();
                params.put("newPwd", newPwd);
                params.put("oldPwd", oldPwd);
                // Gson turns the map into a JSON object such as {"newPwd":"b","oldPwd":"a"}, sent
                // as a UTF-8 JSON body. HashMap key order is not fixed, and JSON objects do not
                // depend on it.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

                // The endpoint identifies the merchant only through the token header taken from
                // shared preferences.
                OkGo.post("https://api.shop.example/mch/user/t/modify/password")
                        .headers("token", token)
                        .requestBody(body)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                // Code 0 opens the success screen and finishes this one, so Back
                                // does not return to the form. Code 10000 opens login but leaves
                                // this activity on the stack. Any other code shows the server's
                                // msg.
                                Success_Bean bean = new Gson().fromJson(s, Success_Bean.class);
                                if (bean.code == 0) {//修改成功
                                    startActivity(new Intent(AppContextHolder.getContext(), Upadte_Login_PassWord_Success_Activity.class));
                                    finish();
                                } else if (bean.code == 10000) {
                                    startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                } else {
                                    Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                                }
                            }

                            // This runs on transport or HTTP failures rather than business error
                            // codes. It keeps the library's default handling and then shows a
                            // fixed network-check toast.
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                Toast_Utlis.showToast(AppContextHolder.getContext(), "请检查网络状态");
                            }
                        });

                break;
        }
    }
}
