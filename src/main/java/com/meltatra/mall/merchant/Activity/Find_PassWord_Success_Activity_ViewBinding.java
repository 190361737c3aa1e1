/*
 * Connects a Find_PassWord_Success_Activity to its layout by filling its time label and sending
 * close-bar taps to the no-argument onViewClicked. unbind clears both.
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

public class Find_PassWord_Success_Activity_ViewBinding implements Unbinder {
  private Find_PassWord_Success_Activity target;

  private View flCloseView;

  @UiThread
  public Find_PassWord_Success_Activity_ViewBinding(Find_PassWord_Success_Activity target) {
    // Because the decor view is the root, the content view must be set first, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find_PassWord_Success_Activity_ViewBinding(final Find_PassWord_Success_Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The close bar has no field in the activity, so only its view is kept here for unbind to
    // detach.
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
    Find_PassWord_Success_Activity target = this.target;
    // A second unbind throws, because clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
