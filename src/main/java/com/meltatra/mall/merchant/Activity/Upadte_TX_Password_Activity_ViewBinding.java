/*
 * Connects Upadte_TX_Password_Activity to its layout. It fills etPhone, tvGetYzm, etYzm and btXyb
 * from their ids and makes tv_getYzm, bt_xyb and fl_close all call the same onViewClicked, which
 * tells them apart by view id. unbind nulls the four fields, detaches the three listeners and
 * throws if called again.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Upadte_TX_Password_Activity_ViewBinding implements Unbinder {
  private Upadte_TX_Password_Activity target;

  private View viewTvGetYzm;

  private View viewBtXyb;

  private View viewFlClose;

  @UiThread
  public Upadte_TX_Password_Activity_ViewBinding(Upadte_TX_Password_Activity target) {
    // Looks up views under the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Upadte_TX_Password_Activity_ViewBinding(final Upadte_TX_Password_Activity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    // One lookup serves both the field and the listener, and castView then checks the class. A
    // view of another type under this id fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.tv_getYzm, "field 'tvGetYzm' and method 'onViewClicked'");
    target.tvGetYzm = Utils.castView(view, R.id.tv_getYzm, "field 'tvGetYzm'", TextView.class);
    viewTvGetYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup checks the class, so the layout must hold a LastInputEditText under et_Yzm.
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_Yzm, "field 'etYzm'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_xyb, "field 'btXyb' and method 'onViewClicked'");
    target.btXyb = Utils.castView(view, R.id.bt_xyb, "field 'btXyb'", Button.class);
    viewBtXyb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fl_close is only clicked and never stored on the activity, so this reference is kept only
    // for unbind.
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
    Upadte_TX_Password_Activity target = this.target;
    // target is nulled on the first call, which makes a second unbind throw instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvGetYzm = null;
    target.etYzm = null;
    target.btXyb = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewTvGetYzm.setOnClickListener(null);
    viewTvGetYzm = null;
    viewBtXyb.setOnClickListener(null);
    viewBtXyb = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
  }
}
