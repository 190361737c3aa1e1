/*
 * Wires the views of Order_Decline_Activity to its fields and handlers. The constructor finds rv1,
 * etQtly and btQrjd in the layout and gives three views debouncing click listeners that all call
 * onViewClicked. btQrjd is both a field and a click target, so it is stored twice: once on the
 * activity and once here. unbind removes the listeners and nulls every reference, and calling it a
 * second time throws.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Order_Decline_Activity_ViewBinding implements Unbinder {
  private Order_Decline_Activity target;

  private View viewBtQrjd;

  private View viewBtZbjd;

  private View viewFlClose;

  @UiThread
  public Order_Decline_Activity_ViewBinding(Order_Decline_Activity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Decline_Activity_ViewBinding(final Order_Decline_Activity target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.etQtly = Utils.findRequiredViewAsType(source, R.id.et_qtly, "field 'etQtly'", LastInputEditText.class);
    // A single lookup supplies both the field and the click listener for the confirm button.
    view = Utils.findRequiredView(source, R.id.bt_qrjd, "field 'btQrjd' and method 'onViewClicked'");
    // castView fails at bind time if the view with this id is not a Button.
    target.btQrjd = Utils.castView(view, R.id.bt_qrjd, "field 'btQrjd'", Button.class);
    viewBtQrjd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zbjd, "method 'onViewClicked'");
    viewBtZbjd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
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
    Order_Decline_Activity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.etQtly = null;
    target.btQrjd = null;

    // Listeners are cleared before the references are dropped, so no late click reaches a finished
    // activity.
    viewBtQrjd.setOnClickListener(null);
    viewBtQrjd = null;
    viewBtZbjd.setOnClickListener(null);
    viewBtZbjd = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
  }
}
