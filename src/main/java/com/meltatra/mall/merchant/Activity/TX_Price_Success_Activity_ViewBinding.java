/*
 * Binds click handling for TX_Price_Success_Activity: debounced listeners on the close view and
 * the contact row both call onViewClicked with the clicked View. No fields of the activity are
 * filled, so unbind only releases the target and the two listeners.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class TX_Price_Success_Activity_ViewBinding implements Unbinder {
  private TX_Price_Success_Activity target;

  private View flCloseView;

  private View llLxkfView;

  @UiThread
  public TX_Price_Success_Activity_ViewBinding(TX_Price_Success_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_Price_Success_Activity_ViewBinding(final TX_Price_Success_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Throws if ll_lxkf is absent from the layout; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_lxkf, "method 'onViewClicked'");
    llLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw at the check above.
    target = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
    llLxkfView.setOnClickListener(null);
    llLxkfView = null;
  }
}
