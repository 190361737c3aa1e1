/*
 * Binds TX_PassWord_Activity's prompt, password field and error text by id, and routes debounced
 * clicks on the close view to the no-argument onViewClicked. unbind clears those fields and the
 * listener. The binding runs on the UI thread after the content view is set, and unbind may run
 * only once.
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

public class TX_PassWord_Activity_ViewBinding implements Unbinder {
  private TX_PassWord_Activity target;

  private View flCloseView;

  @UiThread
  public TX_PassWord_Activity_ViewBinding(TX_PassWord_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_PassWord_Activity_ViewBinding(final TX_PassWord_Activity target, View source) {
    this.target = target;

    View view;
    target.tvZcsrtxmm = Utils.findRequiredViewAsType(source, R.id.tv_zcsrtxmm, "field 'tvZcsrtxmm'", TextView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not a PwdEditText; the
    // quoted text only names the field in that error.
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", PwdEditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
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
    TX_PassWord_Activity target = this.target;
    // A repeated unbind fails here, before any already-cleared field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZcsrtxmm = null;
    target.pwdEt = null;
    target.tvError = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
