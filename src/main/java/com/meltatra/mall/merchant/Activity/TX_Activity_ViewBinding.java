/*
 * Binds TX_Activity's layout views onto the activity's fields and wires their clicks, then undoes
 * both in unbind. The constructor fills four TextView fields. It puts a debouncing listener on
 * four more views, and each listener passes the clicked View to target.onViewClicked. Those four
 * views are kept here so unbind can detach their listeners. The binding must run on the UI thread
 * once the content view is set.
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

public class TX_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private TX_Activity target;

  private View flCloseView;

  private View flKfView;

  private View btLjtxView;

  private View tvTxjlView;

  @UiThread
  public TX_Activity_ViewBinding(TX_Activity target) {
    // The decor view is the lookup root, so each id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_Activity_ViewBinding(final TX_Activity target, View source) {
    this.target = target;

    View view;
    target.tvTxje = Utils.findRequiredViewAsType(source, R.id.tv_txje, "field 'tvTxje'", TextView.class);
    target.tvDjsje = Utils.findRequiredViewAsType(source, R.id.tv_djsje, "field 'tvDjsje'", TextView.class);
    target.tvLjtxje = Utils.findRequiredViewAsType(source, R.id.tv_ljtxje, "field 'tvLjtxje'", TextView.class);
    target.tvTxzje = Utils.findRequiredViewAsType(source, R.id.tv_txzje, "field 'tvTxzje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished
    // handling one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_kf, "method 'onViewClicked'");
    flKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ljtx, "method 'onViewClicked'");
    btLjtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txjl, "method 'onViewClicked'");
    tvTxjlView = view;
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
    TX_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTxje = null;
    target.tvDjsje = null;
    target.tvLjtxje = null;
    target.tvTxzje = null;

    // Each listener is removed before its view is dropped, so the anonymous listener, which holds
    // the target, no longer keeps the activity reachable.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    flKfView.setOnClickListener(null);
    flKfView = null;
    btLjtxView.setOnClickListener(null);
    btLjtxView = null;
    tvTxjlView.setOnClickListener(null);
    tvTxjlView = null;
  }
}
