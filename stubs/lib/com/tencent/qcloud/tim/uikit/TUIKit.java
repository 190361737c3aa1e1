// Stand-in for the Tencent TUIKit chat UI kit (com.tencent.qcloud.tim.uikit): IM sign-in and session events, kept in memory.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context appContext;
    private static volatile String loginUser;
    private static final List<IMEventListener> listeners = new ArrayList<>();

    /** Call once from the Application; the context is used for the kit's toasts. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The signed-in IM user id, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    /** Succeeds for a non-empty id and sig and remembers the user; answers on the main looper. */
    public static void login(final String userId, final String userSig, final IUIKitCallBack cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
                cb.onError("TUIKit", 6017, "userId or userSig is empty");
            } else {
                loginUser = userId;
                cb.onSuccess(null);
            }
        });
    }

    /** Adding the same listener again has no effect. */
    public static synchronized void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The IM service's "signed in elsewhere" event: ends the session and tells every listener
     * (onForceOffline) on the main looper.
     */
    public static void forceOffline() {
        loginUser = null;
        final List<IMEventListener> copy;
        synchronized (TUIKit.class) {
            copy = new ArrayList<>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IMEventListener l : copy) l.onForceOffline();
        });
    }
}
