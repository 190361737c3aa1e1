package com.meltatra.mall.merchant.Utlis;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meltatra.mall.merchant.R;

/**
 * Bottom share sheet with two targets, pengyouquan (朋友圈) and weixinghaoyou (微信好友); their clicks
 * go to the given listener. The window behind is dimmed while it shows.
 */
public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.share_popwindow, null);
        view.findViewById(R.id.pengyouquan).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.weixinghaoyou).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Sets the alpha of the activity's window, 1f being opaque.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
