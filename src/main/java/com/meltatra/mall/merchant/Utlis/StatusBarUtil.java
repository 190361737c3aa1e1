package com.meltatra.mall.merchant.Utlis;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling used by BaseActivity before the screen sets its content view.
 */
public class StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the screen's root view, so it is laid out below the status bar.
     * The content view does not exist yet when BaseActivity calls this, so it is applied once the
     * window has been set up.
     */
    public static void setRootViewFitsSystemWindows(final Activity activity, final boolean fitSystemWindows) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = activity.findViewById(android.R.id.content);
                View rootView = parent.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(fitSystemWindows);
                    rootView.requestApplyInsets();
                }
            }
        });
    }

    /**
     * Draws the app behind a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark (or light) status bar icons. Returns false below Android 6.0, where the icons cannot be
     * switched.
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
