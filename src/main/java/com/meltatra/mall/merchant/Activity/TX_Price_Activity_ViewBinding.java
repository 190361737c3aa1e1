/*
 * Binds TX_Price_Activity's amount field and available-amount text by id. It sends debounced
 * clicks from three views, close, withdraw-all and confirm, to the activity's onViewClicked with
 * the clicked View. The three views are held in fields so unbind can remove their listeners. Build
 * it on the UI thread after the content view is set; unbind clears everything and throws if called
 * twice.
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
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class TX_Price_Activity_ViewBinding implements Unbinder {
  private TX_Price_Activity target;

  private View flCloseView;

  private View tvQbtxView;

  private View btQrtxView;

  @UiThread
  public TX_Price_Activity_ViewBinding(TX_Price_Activity target) {
    // The decor view is the lookup root, so each id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_Price_Activity_ViewBinding(final TX_Price_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if rt_tx_prcie is missing or is not a LastInputEditText.
    target.rtTxPrcie = Utils.findRequiredViewAsType(source, R.id.rt_tx_prcie, "field 'rtTxPrcie'", LastInputEditText.class);
    target.tvKtxje = Utils.findRequiredViewAsType(source, R.id.tv_ktxje, "field 'tvKtxje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qbtx, "method 'onViewClicked'");
    tvQbtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qrtx, "method 'onViewClicked'");
    btQrtxView = view;
    // Each listener passes v on, so the activity's switch on view id can tell the three sources
    // apart.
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
    TX_Price_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtTxPrcie = null;
    target.tvKtxje = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
    tvQbtxView.setOnClickListener(null);
    tvQbtxView = null;
    btQrtxView.setOnClickListener(null);
    btQrtxView = null;
  }
}
