package com.meltatra.mall.merchant.Utlis;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Logs in to the chat service with the IM account that login stored ("userSigId", "userSig"),
 * then calls back, so the caller can open a chat.
 */
public class IMLoginUtils {

    private static IMLoginUtils instance;

    public static IMLoginUtils getInstance() {
        if (instance == null) {
            instance = new IMLoginUtils();
        }
        return instance;
    }

    public void onLogin(Context context, final OnLister onLister) {
        String userSigId = SharePreference_Utlis.get(context, "userSigId", "");
        String userSig = SharePreference_Utlis.get(context, "userSig", "");
        TUIKit.login(userSigId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                onLister.onIMLoging();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("IMLoginUtils", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }

    public interface OnLister {
        void onIMLoging();
    }
}
