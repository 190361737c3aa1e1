/*
 * Confirms a withdrawal request and offers a way out or a call to support. The close view finishes
 * the screen. The contact row opens a dialog showing the support number, and its call button
 * starts a dial intent.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;

public class TX_Price_Success_Activity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tx__price__success_);
		ButterKnife.bind(this);
	}


	@OnClick({R.id.fl_close, R.id.ll_lxkf})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.fl_close:
				finish();
				break;
			case R.id.ll_lxkf:
				new AlertDialog.Builder(this).setMessage("4001234567")
					.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//调用系统方法拨打电话
							Intent intent = new Intent(Intent.ACTION_DIAL);
							// ACTION_DIAL only opens the dialer with the tel: number filled in, so
							// no call permission is needed and the user still places the call.
							intent.setData(Uri.parse("tel:" + "4001234567"));
							startActivity(intent);
						}
					}).setNegativeButton("取消", null)
					.show();
				break;
		}
	}
}
