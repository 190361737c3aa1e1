package com.meltatra.mall.merchant.Utlis;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A null message (a server reply without msg) shows an empty toast.
 */
public class Toast_Utlis {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }
}
