/*
 * Shows the result of the store's submitted application review and routes the merchant by its
 * status. Each time the screen becomes visible, getData asks the server for the review info,
 * stores storeType and a storeStatus flag in shared preferences, and acts on the status. Status 2
 * opens MainActivity and closes this screen. Status 3 shows the rejection reason and reveals the
 * edit button. The click handler uses hotLine and refuseReason from the last successful reply to
 * dial support or reopen the application form, and it can also leave the app.
 */
package com.meltatra.mall.merchant.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Commit_Data_Audit_Result_Bean;
import com.meltatra.mall.merchant.MainActivity;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提交资料审核结果
 */
public class Commit_Data_Audit_Activity extends BaseActivity {
    @BindView(R.id.iv_tjzlsh)
    ImageView ivTjzlsh;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.bt_xgzl)
    Button btXgzl;
    /**
     * Read again from shared preferences on every getData call and sent as the "token" header.
     */
    private String token;
    /**
     * Set only when the reply has status 3; otherwise it stays null and is passed as a null extra
     * when the edit button is clicked.
     */
    private String refuseReason;
    /**
     * Stays empty until a reply with code 0 arrives; the contact dialog and the dial URI use it as
     * it is.
     */
    private String hotLine = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit__data__audit_);
        ButterKnife.bind(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate refreshes the status each time the activity
        // returns to the foreground, not only on first creation.
        getData();
    }

    public void getData() {
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        GetRequest request = OkGo.get("https://api.shop.example/mch/delivery/store/t/apply/review/info")
                .headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                System.out.println("=========S " + s);
                Commit_Data_Audit_Result_Bean commit_data_audit_result_bean = new Gson().fromJson(s, Commit_Data_Audit_Result_Bean.class);
                // Code 0 means the reply carries data; any other code skips every status branch
                // and leaves the screen as the layout defines it.
                if (commit_data_audit_result_bean.code == 0) {
                    hotLine = commit_data_audit_result_bean.data.hotLine;
                    SharePreference_Utlis.put(AppContextHolder.getContext(), "storeType", commit_data_audit_result_bean.data.storeType);
                    // Statuses 0 and 1 both store "0" and change nothing on screen.
                    if (commit_data_audit_result_bean.data.status == 0) {
                        SharePreference_Utlis.put(AppContextHolder.getContext(), "storeStatus", "0");
                    } else if (commit_data_audit_result_bean.data.status == 1) {
                        SharePreference_Utlis.put(AppContextHolder.getContext(), "storeStatus", "0");
                    } else if (commit_data_audit_result_bean.data.status == 2) {
                        // Status 2 stores "1" and replaces this screen with MainActivity; finish()
                        // keeps Back from returning to the review result.
                        startActivity(new Intent(AppContextHolder.getContext(), MainActivity.class));
                        SharePreference_Utlis.put(AppContextHolder.getContext(), "storeStatus", "1");
                        finish();
                    } else if (commit_data_audit_result_bean.data.status == 3) {
                        // Status 3 is a rejection: the reason fills tv2 and the edit button
                        // becomes visible.
                        refuseReason = commit_data_audit_result_bean.data.refuseReason;
                        tv1.setText("资料审核结果：驳回");
                        tv2.setText(refuseReason);
                        btXgzl.setVisibility(View.VISIBLE);
                        hotLine = commit_data_audit_result_bean.data.hotLine;
                    }
                } else {
                    // A 403 code shows no toast; every other non-zero code shows the server's msg.
                    if (commit_data_audit_result_bean.code == 403) {

                    } else {
                        Toast_Utlis.showToast(AppContextHolder.getContext(), commit_data_audit_result_bean.msg);
                    }
                }

            }
        });
    }


    @OnClick({R.id.ll_lxkf, R.id.bt_xgzl, R.id.bt_tcyy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lxkf://联系客服
                new AlertDialog.Builder(this)
                        .setMessage(hotLine)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // places no call; before any code-0 reply the URI is just "tel:".
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + hotLine);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null).show();

                break;
            case R.id.bt_xgzl://修改资料
                // The "3" status extra and the rejection reason tell Commit_Data_Activity that it
                // is correcting a rejected application; this screen finishes, so getData runs
                // again only when a new instance starts.
                Intent intent = new Intent(AppContextHolder.getContext(), Commit_Data_Activity.class);
                intent.putExtra("status", "3");
                intent.putExtra("refuseReason", refuseReason);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_tcyy://退出应用
                exit();
                break;
        }
    }

    /**
     * Brings the home screen to the front first, then System.exit(0) ends the whole process, not
     * just this activity.
     */
    protected void exit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }

}
