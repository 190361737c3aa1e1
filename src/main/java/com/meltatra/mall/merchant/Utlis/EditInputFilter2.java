package com.meltatra.mall.merchant.Utlis;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Whole numbers only (stock quantity): any input holding a non-digit is refused.
 */
public class EditInputFilter2 implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
