/*
 * Binds TX_Price_PassWord_Activity's error text and password field by id, and routes debounced
 * clicks on the close view to its no-argument onViewClicked. unbind clears both fields and the
 * listener, and throws if called a second time.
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

public class TX_Price_PassWord_Activity_ViewBinding implements Unbinder {
  private TX_Price_PassWord_Activity target;

  private View flCloseView;

  @UiThread
  public TX_Price_PassWord_Activity_ViewBinding(TX_Price_PassWord_Activity target) {
    // Uses the decor view as the lookup root; call this after setContentView so the ids can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_Price_PassWord_Activity_ViewBinding(final TX_Price_PassWord_Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // Throws if pwd_et is absent or not a PwdEditText, naming the field in the message.
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", PwdEditText.class);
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
    TX_Price_PassWord_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.pwdEt = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
