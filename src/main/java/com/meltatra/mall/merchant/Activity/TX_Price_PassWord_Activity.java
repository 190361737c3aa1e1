/*
 * Asks for the withdrawal password and, as soon as the fixed-length field is full, posts the
 * amount from the price extra with that password to the withdraw-apply endpoint. The token saved
 * in preferences travels as a request header. Code 0 in the reply opens TX_Price_Success_Activity
 * and closes this screen. Code 10000 opens Login_Activity, and any other code shows the server
 * message as a toast.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TX_Price_PassWord_Activity extends BaseActivity {

	@BindView(R.id.pwd_et)
	PwdEditText pwdEt;
	@BindView(R.id.tv_error)
	TextView tvError;
	private String price;
	private String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tx__price__pass_word_);
		ButterKnife.bind(this);
		showSoftInputFromWindow(this, pwdEt);
		// price arrives as a string from TX_Price_Activity and is sent unchanged as
		// withdrawAmount.
		price = getIntent().getStringExtra("price");
		token = SharePreference_Utlis.get(B.C(), "token", "");
		pwdEt.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
			@Override
			public void onTextChange(String result) {
				// Each time the entry reaches getTextLength() characters a new request is sent;
				// shorter partial input sends nothing.
				if (result.length() == pwdEt.getTextLength()) {
					Map<String, String> params = new HashMap<>();
					params.put("withdrawAmount", price);
					params.put("withdrawPwd", result);
					// Gson turns the two-entry map into a JSON object body sent as UTF-8
					// application/json.
					RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

					OkGo.post("https://api.merchant.example/mch/delivery/store/t/withdraw/apply").headers("token", token).requestBody(body).execute(new StringCallback() {
						@Override
						public void onSuccess(String s, Call call, Response response) {
							Success_Bean success_bean = new Gson().fromJson(s, Success_Bean.class);
							if (success_bean.code == 0) {
								startActivity(new Intent(B.C(), TX_Price_Success_Activity.class));
								finish();
							} else if (success_bean.code == 10000) {
								startActivity(new Intent(B.C(), Login_Activity.class));
							} else {
								Toast_Utlis.showToast(B.C(), success_bean.msg);
							}
						}
					});
				}
			}
		});

	}

	public static void showSoftInputFromWindow(Activity activity, EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// The field is focused first, so the always-visible soft input mode has a target for the
		// keyboard when the window gains focus.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@OnClick(R.id.fl_close)
	public void onViewClicked() {
		finish();
	}
}
