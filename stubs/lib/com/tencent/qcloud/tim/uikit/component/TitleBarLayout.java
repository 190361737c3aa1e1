// Stand-in for the Tencent TUIKit chat UI kit (com.tencent.qcloud.tim.uikit): chat title bar (left icon, title, right icon), built in code.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out a row with a 48dp left icon, a centred single-line title taking the remaining width,
 * and a 48dp right icon that stays invisible while its resource id is 0.
 */
public class TitleBarLayout extends LinearLayout {
    private final ImageView left, right;
    private final TextView title;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        left.setScaleType(ImageView.ScaleType.CENTER);
        addView(left, new LayoutParams(size, size));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setTextColor(0xFF333333);
        title.setSingleLine(true);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        right = new ImageView(context);
        right.setScaleType(ImageView.ScaleType.CENTER);
        addView(right, new LayoutParams(size, size));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setLeftIcon(int resId) {
        left.setImageResource(resId);
    }

    /** 0 leaves the right slot empty. */
    public void setRightIcon(int resId) {
        right.setImageResource(resId);
        right.setVisibility(resId == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }
}
