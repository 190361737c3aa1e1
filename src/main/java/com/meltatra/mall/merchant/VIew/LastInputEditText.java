/*
 * Keeps a text input's cursor at the end: whenever the selection changes, a cursor placed anywhere
 * else is moved back after the last character.
 */
package com.meltatra.mall.merchant.VIew;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input whose cursor always stays after the last character; a selected range is left alone.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // With "123", a tap before "2" gives (1,1), which is moved to (3,3), while a selection of
        // (0,2) stays. The callback that setSelection triggers sees selStart equal to length and
        // goes no further.
        if (selStart == selEnd && selStart != length()) {
            setSelection(length());
        }
    }
}
