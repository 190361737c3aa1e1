/*
 * Runs the splash screen: it reads the saved token, store type and store status, waits, then picks
 * the next screen. A Handler delays the start by two seconds. A Timer then ticks once a second on
 * its own thread and hops to the UI thread to count down time. Once the countdown passes zero, an
 * empty token goes to login and anything else goes to isMain, which may ask the server for the
 * review state first. onDestroy removes both the pending post and the timer.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Commit_Data_Audit_Result_Bean;
import com.meltatra.mall.merchant.MainActivity;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class Start_Activity extends BaseActivity {
    /**
     * Kept as fields so onDestroy can remove the same runnable that was posted and cancel the same
     * timer that was started.
     */
    private Handler handler;
    private Runnable runnable;
    private Timer timer;
    /**
     * Countdown measured in timer ticks; starting at 1, it reaches -1 on the second tick.
     */
    private int time = 1;
    private String token;
    private String storeType;
    private String storeStatus;
    private Commit_Data_Audit_Result_Bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_);
        // Missing keys come back as the empty-string default, so the later checks call isEmpty and
        // equals without null guards.
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");
        storeType = SharePreference_Utlis.get(AppContextHolder.getContext(), "storeType", "");
        storeStatus = SharePreference_Utlis.get(AppContextHolder.getContext(), "storeStatus", "");
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                (timer = new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer callbacks run on the Timer's own thread; the count and the
                        // navigation go through runOnUiThread, so time is only touched on the UI
                        // thread and activities are started from it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Trace: tick one turns 1 into 0, which is not below zero; tick
                                // two turns 0 into -1, so routing happens roughly three seconds
                                // after onCreate.
                                time--;
                                if (time < 0) {
                                    // Runnable has no cancel method, so this call resolves to the
                                    // enclosing TimerTask and stops further ticks; the Timer
                                    // thread itself is stopped in onDestroy.
                                    cancel();
                                    if (TextUtils.isEmpty(token)) {
                                        startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                        finish();
                                    } else {
                                        isMain();
                                    }
                                }
                            }
                        });

                    }
                }, 0, 1000);
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash stops the countdown and its timer thread, so it routes no more.
        handler.removeCallbacks(runnable);
        if (timer != null) timer.cancel();
    }

    /**
     * Order matters: storeType "0" wins over any storeStatus. storeStatus "0" asks the server, "1"
     * goes to main, and empty goes to the audit screen. Any other value leaves the splash open.
     * When the server can't be asked, the stored review status leads to the audit screen; a reply
     * with another code leads to login.
     */
    public void isMain() {
        System.out.println("============ " + storeType + " ===== " + storeStatus);
        if (!TextUtils.isEmpty(storeType) && storeType.equals("0")) {
            startActivity(new Intent(AppContextHolder.getContext(), Select_Service_Activity.class));
            finish();
        } else if (!TextUtils.isEmpty(storeStatus) && storeStatus.equals("0")) {
            // The review lookup is asynchronous; the splash stays on screen until onSuccess or
            // onError picks a destination.
            OkGo.get("https://api.shop.example/mch/delivery/store/t/apply/review/info")
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            System.out.println("==========start " + s);
                            Gson gson = new Gson();
                            Commit_Data_Audit_Result_Bean bean = gson.fromJson(s, Commit_Data_Audit_Result_Bean.class);
                            // With code 0, data.status chooses: 0, 1 and 3 go to the audit screen,
                            // 2 goes to main, and other status values start nothing.
                            if (bean.code == 0) {
                                if (bean.data.status == 0 || bean.data.status == 1) {
                                    startActivity(new Intent(AppContextHolder.getContext(), Commit_Data_Audit_Activity.class));
                                    finish();
                                } else if (bean.data.status == 2) {//通过
                                    startActivity(new Intent(AppContextHolder.getContext(), MainActivity.class));
                                    // Saving "1" means the next launch takes the storeStatus "1"
                                    // branch and goes to main without asking the server.
                                    SharePreference_Utlis.put(AppContextHolder.getContext(), "storeStatus", "1");
                                    finish();
                                } else if (bean.data.status == 3) {
                                    startActivity(new Intent(AppContextHolder.getContext(), Commit_Data_Audit_Activity.class));
                                    finish();
                                }
                            } else if (bean.code == 403) {
                                // Code 403 leads to the same service selection screen as a
                                // storeType of "0".
                                startActivity(new Intent(AppContextHolder.getContext(), Select_Service_Activity.class));
                                finish();
                            } else {
                                // Other codes (such as an expired token) show a toast and go to login.
                                Toast_Utlis.showToast(AppContextHolder.getContext(), bean.msg);
                                startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The default OkGo error handling still runs before the toast and the
                            // redirect.
                            super.onError(call, response, e);
                            Toast_Utlis.showToast(AppContextHolder.getContext(), "请检查网络状态");
                            startActivity(new Intent(AppContextHolder.getContext(), Commit_Data_Audit_Activity.class));
                            finish();
                        }
                    });
        } else if (storeStatus.equals("1")) {
            startActivity(new Intent(AppContextHolder.getContext(), MainActivity.class));
            finish();
        } else if (TextUtils.isEmpty(storeStatus)) {
            startActivity(new Intent(AppContextHolder.getContext(), Commit_Data_Audit_Activity.class));
            finish();
        }
    }
}
