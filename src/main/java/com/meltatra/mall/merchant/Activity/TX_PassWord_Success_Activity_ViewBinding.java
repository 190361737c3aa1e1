/*
 * Binds the activity's tvTime field to the required tv_time view, searching the window's decor
 * view if no source is given, and unbind later clears the field.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class TX_PassWord_Success_Activity_ViewBinding implements Unbinder {
  private TX_PassWord_Success_Activity target;

  @UiThread
  public TX_PassWord_Success_Activity_ViewBinding(TX_PassWord_Success_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_PassWord_Success_Activity_ViewBinding(TX_PassWord_Success_Activity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TX_PassWord_Success_Activity target = this.target;
    // Calling unbind a second time throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
