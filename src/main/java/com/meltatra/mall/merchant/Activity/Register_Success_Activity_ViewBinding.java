/*
 * Binds Register_Success_Activity's tvTime field and wires fl_close, through a
 * DebouncingOnClickListener, to the activity's no-argument onViewClicked. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind clears
 * tvTime and the close listener, and it throws on a second call because target is nulled on the
 * first.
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

public class Register_Success_Activity_ViewBinding implements Unbinder {
  private Register_Success_Activity target;

  /**
   * Held only so unbind can remove the close listener; the activity has no field for this view.
   */
  private View flCloseView;

  @UiThread
  public Register_Success_Activity_ViewBinding(Register_Success_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_Success_Activity_ViewBinding(final Register_Success_Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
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
    Register_Success_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
