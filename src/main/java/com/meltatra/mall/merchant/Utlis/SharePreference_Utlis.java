/*
 * Reads, writes and wipes string values in one private preference file, opening it anew on each
 * call.
 */
package com.meltatra.mall.merchant.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file; every value is a String.
 */
public class SharePreference_Utlis {

    private static final String FILE_NAME = "merchant_data";

    public static void put(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but a get made right after already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Removes every key at once, including the userSigId and userSig that IMLoginUtils reads.
        sp.edit().clear().apply();
    }
}
