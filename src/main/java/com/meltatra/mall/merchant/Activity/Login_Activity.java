/*
 * Login screen for the merchant app. After local checks on phone and password, it posts both as
 * JSON. On success it starts the TUIKit IM login and stores the token and store fields in shared
 * preferences. It then picks the next screen from storeType and storeStatus, which sometimes needs
 * a second request for the store's review status. Text watchers on the two fields switch the clear
 * icon, the password-eye frame and the login button background. The back key sends the user to the
 * home screen and ends the process. Fields are bound through Login_Activity_ViewBinding when
 * ButterKnife.bind runs.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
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
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Commit_Data_Audit_Result_Bean;
import com.meltatra.mall.merchant.Bean.Login_Bean;
import com.meltatra.mall.merchant.MainActivity;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.NetWorkUtils;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Login_Activity extends BaseActivity{
    /**
     * Fields are package-private so the generated binding class can assign them. They are null
     * until ButterKnife.bind runs.
     */
    @BindView(R.id.et_phone)
    LastInputEditText etPhone;
    @BindView(R.id.et_password)
    LastInputEditText etPassword;
    @BindView(R.id.login_error)
    TextView loginError;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    @BindView(R.id.fl_iv)
    FrameLayout flIv;
    /**
     * True while the password is masked. It starts true to match the transformation set in
     * onCreate, and each fl_iv click flips it.
     */
    public boolean isHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_);
        // Must run before the listeners below, since every bound field is null until this call.
        ButterKnife.bind(this);

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,  int before,  int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s,  int start,  int count,  int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows or hides the clear icon, and resets the button to the inactive
                // background when the phone field is emptied. The active background is set only by
                // the password watcher.
                if (s.length()>0){
                    ivClear.setVisibility(View.VISIBLE);
                }else if (s.length()==0){
                    ivClear.setVisibility(View.GONE);
                    btLogin.setBackgroundResource(R.drawable.login_shape_no);
                }

            }
        });
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,  int start,  int count,  int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,  int start,  int before,  int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button background changes only when the phone field is non-empty. Example:
                // with a phone entered, typing "a" turns it active and deleting that character
                // turns it inactive again. With no phone entered, password edits leave the
                // background unchanged.
                if (!TextUtils.isEmpty(etPhone.getText().toString())){
                    if (s.length()>0){
                        btLogin.setBackgroundResource(R.drawable.login_shape_yes);
                    }else if (s.length()==0){
                        btLogin.setBackgroundResource(R.drawable.login_shape_no);
                    }
                }
                // The eye frame appears whenever the password has text, whatever the phone field
                // holds.
                if (s.length()>0){
                    flIv.setVisibility(View.VISIBLE);
                }else if (s.length()==0){
                    flIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.bt_login, R.id.iv_clear, R.id.tv_register, R.id.tv_find_password, R.id.fl_iv})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed on every click, including the clicks that do not log
        // in.
        final String phone = etPhone.getText().toString().trim();
        final String  password=etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_login:
                // The checks run in order, and the first failure writes its message to loginError
                // and returns. Example: phone "1234" has length 4, not 11, so it stops here.
                // Password "12345" has length 5 and fails the length check, while "123456" passes.
                if (TextUtils.isEmpty(phone)){
                    loginError.setVisibility(View.VISIBLE);
                    loginError.setText("请输入手机号码");
                    return;
                }
                if (phone.length()!=11){
                    loginError.setVisibility(View.VISIBLE);
                    loginError.setText("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    loginError.setVisibility(View.VISIBLE);
                    loginError.setText("密码不能为空");
                    return;
                }
                if (password.length()<6){
                    loginError.setVisibility(View.VISIBLE);
                    loginError.setText("密码长度需大于6位");
                    return;
                }
                // Checks connectivity before building the request, so an offline attempt never
                // reaches OkGo.
                if (!NetWorkUtils.isNetworkConnected(AppContextHolder.getContext())){
                    loginError.setVisibility(View.VISIBLE);
                    loginError.setText("请检查网络状态");
                    return;
                }

                // Gson serializes the map as a JSON object with "password" and "phone" keys. It is
                // sent as a UTF-8 JSON body.
                Map<String, String> map = new HashMap<>();
                map.put("password",""+password);
                map.put("phone","" + phone);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                OkGo.<String>post("https://server.example/mch/user/login")
                    .requestBody(body)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            Gson gson = new Gson();
                            Login_Bean bean = gson.fromJson(body, Login_Bean.class);
                            if (bean.code==0){
                                // The IM login is asynchronous. The preference writes and the
                                // navigation below do not wait for it and run even if it fails.
                                imLogin(bean.data.userSigId,bean.data.userSig);
                                SharePreference_Utlis.put(AppContextHolder.getContext(), "phone", phone);
                                SharePreference_Utlis.put(AppContextHolder.getContext(),"token",bean.data.token);
                                SharePreference_Utlis.put(AppContextHolder.getContext(),"storeType",bean.data.storeType);
                                SharePreference_Utlis.put(AppContextHolder.getContext(),"storeStatus",bean.data.storeStatus);
                                SharePreference_Utlis.put(AppContextHolder.getContext(),"storeId",bean.data.storeId);
                                // storeType and storeStatus are compared as strings. Type "0" goes
                                // to service selection. For any other type, status "0" triggers
                                // the review query and any other status opens the main screen.
                                if (bean.data.storeType.equals("0")){
                                    startActivity(new Intent(AppContextHolder.getContext(),Select_Service_Activity.class));
                                    finish();
                                }else {
                                    // This request uses the token from this login reply, not the
                                    // stored preference value.
                                    if (bean.data.storeStatus.equals("0")) {
                                        //请求接口
                                        OkGo.<String>get("https://server.example/mch/delivery/store/t/apply/review/info")
                                                .headers("token", bean.data.token)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String body, Call call, Response response) {
                                                        Gson gson = new Gson();
                                                        // This bean shadows the login reply's bean, so
                                                        // inside this callback bean refers to the review
                                                        // result.
                                                        Commit_Data_Audit_Result_Bean bean = gson.fromJson(body, Commit_Data_Audit_Result_Bean.class);
                                                        if (bean.code == 0){
                                                            // Status 0 or 1 opens the audit screen without
                                                            // extras. Status 2 opens the main screen. Status 3
                                                            // opens the audit screen with status "3", the
                                                            // hotline and the refusal reason. Any other status
                                                            // navigates nowhere and leaves the login screen
                                                            // showing.
                                                            if (bean.data.status==0||bean.data.status==1){
                                                                startActivity(new Intent(AppContextHolder.getContext(),Commit_Data_Audit_Activity.class));
                                                                finish();
                                                            }else if (bean.data.status==2){
                                                                startActivity(new Intent(AppContextHolder.getContext(),MainActivity.class));
                                                                finish();
                                                            }else if (bean.data.status == 3){
                                                                Intent gotoCommit_Data_Audit_Activity = new Intent(AppContextHolder.getContext(),Commit_Data_Audit_Activity.class);
                                                                gotoCommit_Data_Audit_Activity.putExtra("status","3");
                                                                gotoCommit_Data_Audit_Activity.putExtra("hotLine",bean.data.hotLine);
                                                                gotoCommit_Data_Audit_Activity.putExtra("refuseReason",bean.data.refuseReason);
                                                                startActivity(gotoCommit_Data_Audit_Activity);
                                                                finish();
                                                            }
                                                        }
                                                        else if (bean.code == 403){
                                                            // A 403 from the review query is routed to service
                                                            // selection, the same screen as storeType "0".
                                                            startActivity(new Intent(AppContextHolder.getContext(), Select_Service_Activity.class));
                                                            finish();
                                                        }
                                                        else {
                                                            Toast_Utlis.showToast(AppContextHolder.getContext(),bean.msg);
                                                        }

                                                    }

                                                    @Override
                                                    public void onError(Call call, Response response, Exception e) {
                                                        super.onError(call, response, e);
                                                        // A failed review request shows the same network
                                                        // message as a failed login request.
                                                        loginError.setVisibility(View.VISIBLE);
                                                        loginError.setText("请检查网络状态");
                                                    }
                                                });
                                    }else {
                                        //跳转首页
                                        startActivity(new Intent(AppContextHolder.getContext(),MainActivity.class));
                                        finish();
                                    }
                                }

                            }else {
                                // A non-zero login code shows the server's msg in the inline error
                                // label instead of a toast.
                                loginError.setVisibility(View.VISIBLE);
                                loginError.setText(bean.msg);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            loginError.setVisibility(View.VISIBLE);
                            loginError.setText("请检查网络状态");
                        }
                    });
                break;
            case R.id.iv_clear:
                // Clearing the text fires the phone watcher, which hides this icon and resets the
                // button to the inactive background.
                etPhone.setText("");
                break;
            case R.id.tv_register:
                startActivity(new Intent(AppContextHolder.getContext(),Register_Activity.class));
                break;
            case R.id.tv_find_password:
                startActivity(new Intent(AppContextHolder.getContext(),Find_PassWord_Activity.class));
                break;
            case R.id.fl_iv:
                // Switches between masked and plain password text, changing the ivYan image to
                // match and flipping isHide.
                if (isHide){
                    ivYan.setImageResource(R.mipmap.yan_yes);
                    isHide=false;
                    //显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    ivYan.setImageResource(R.mipmap.yan_no);
                    isHide=true;
                    //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }

    }
    /**
     *
     * @param userSigId  用户IM帐号
     * @param userSig    用户IMsig
     */
    public void imLogin(final String userSigId, final String userSig) {
        // The IM id and signature are saved to preferences only when TUIKit reports success. A
        // failure is only logged, and the app login is not affected.
        TUIKit.login(userSigId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                SharePreference_Utlis.put(AppContextHolder.getContext(), "userSigId", userSigId);
                SharePreference_Utlis.put(AppContextHolder.getContext(), "userSig", userSig);
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Log.e("user111", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, exit() runs first. System.exit does not return normally, so the super
        // call below it is never reached on this path.
        if ( keyCode == KeyEvent.KEYCODE_BACK  ) {

            exit();

            return super.onKeyDown(keyCode, event);

        }

        return super.onKeyDown(keyCode, event);

    }
    protected void exit()
    {

        // An ACTION_MAIN intent with the HOME category and FLAG_ACTIVITY_NEW_TASK brings the
        // launcher to the front before the process is terminated.
        Intent home = new Intent(Intent.ACTION_MAIN);

        home.addCategory(Intent.CATEGORY_HOME);

        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(home);

        System.exit(0);

    }
}
