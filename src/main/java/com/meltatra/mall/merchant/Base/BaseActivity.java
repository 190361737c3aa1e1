/*
 * Common base for screens. onCreate makes the status bar translucent, locks portrait orientation
 * and registers a shared IM listener that shows a toast when the account is forced offline. Static
 * helpers handle amount strings: one trims trailing zeros after a decimal point, and two scale a
 * decimal string by 100 or 1000 and round it to a whole number.
 */
package com.meltatra.mall.merchant.Base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.meltatra.mall.merchant.Utlis.StatusBarUtil;

import java.math.BigDecimal;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // If dark status bar text cannot be applied, the status bar is tinted 0x55000000 instead,
        // which is black at about one third opacity.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        Log.d("BaseActivity", getClass().getSimpleName());
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The listener is a single static instance, so every activity created registers that same
        // object.
        TUIKit.addIMEventListener(mIMEventListener);
    }


    private static IMEventListener mIMEventListener = new IMEventListener() {

        @Override
        public void onForceOffline() {
            ToastUtil.toastShortMessage("您的帐号已在其它终端登录");
        }
    };

    /**
     * Trimming runs only when a dot appears after the first character. "12.500" gives "12.5", and
     * "12.00" gives "12." then "12". "100" and ".50" come back unchanged. A null argument throws
     * NullPointerException.
     */
    public static String subZeroAndDot(String s) {        //使用正则表达式去除多余的.与0
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Multiplies by 100 and rounds half up, so "12.345" becomes 1234.5 and then "1235".
     * Non-numeric input throws NumberFormatException, and values beyond int range wrap in
     * intValue.
     */
    public static String Ride(String s) {
        BigDecimal amount = new BigDecimal(s);
        BigDecimal hundredths = amount.multiply(new BigDecimal("100"));
        hundredths = hundredths.setScale(0, BigDecimal.ROUND_HALF_UP);
        int value = hundredths.intValue();
        return value + "";
    }

    /**
     * Same steps as Ride with factor 1000, so "1.2345" becomes 1234.5 and then "1235".
     */
    public static String Ride2(String s) {
        BigDecimal amount = new BigDecimal(s);
        BigDecimal thousandths = amount.multiply(new BigDecimal("1000"));
        thousandths = thousandths.setScale(0, BigDecimal.ROUND_HALF_UP);
        int value = thousandths.intValue();
        return value + "";
    }


}
