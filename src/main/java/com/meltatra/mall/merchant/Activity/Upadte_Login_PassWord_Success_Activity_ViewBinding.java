/*
 * Wires Upadte_Login_PassWord_Success_Activity to its layout. It stores the tv_time view in tvTime
 * and makes taps on fl_close call onViewClicked; unbind clears both. Lookups throw when an id is
 * absent, and unbind throws if it is called a second time.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Upadte_Login_PassWord_Success_Activity_ViewBinding implements Unbinder {
  private Upadte_Login_PassWord_Success_Activity target;

  private View viewFlClose;

  @UiThread
  public Upadte_Login_PassWord_Success_Activity_ViewBinding(
      Upadte_Login_PassWord_Success_Activity target) {
    // Looks up views under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Upadte_Login_PassWord_Success_Activity_ViewBinding(
      final Upadte_Login_PassWord_Success_Activity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    // The clicked view is not passed on because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Upadte_Login_PassWord_Success_Activity target = this.target;
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
  }
}
