package com.meltatra.mall.merchant.Base;

import android.content.Context;

/**
 * Short name for the application context; the same context that AppContextHolder holds.
 */
public class B {

    public static Context C() {
        return AppContextHolder.getContext();
    }
}
