package com.meltatra.mall.merchant.Base;

import android.app.Application;
import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The app's Application (named in the manifest): holds the application context for the whole app
 * and sets up the chat kit. The HTTP client needs no set-up.
 */
public class AppContextHolder extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        TUIKit.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
