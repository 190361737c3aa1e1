/*
 * Connects a Find_PassWord_Activity to its layout. Each required view is found by id in the source
 * view, cast to its field type and stored in the activity. Five views get debounced click
 * listeners that all forward to the same onViewClicked(View). Views that carry listeners are also
 * kept here so unbind can detach them, and the close bar has a listener but no activity field.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Find_PassWord_Activity_ViewBinding implements Unbinder {
  private Find_PassWord_Activity target;

  /**
   * Views that carry listeners are held here so unbind can clear them, while the activity's fields
   * are nulled separately.
   */
  private View ivClearView;

  private View tvGetYzmView;

  private View btRegisterView;

  private View flIvView;

  private View flCloseView;

  @UiThread
  public Find_PassWord_Activity_ViewBinding(Find_PassWord_Activity target) {
    // The search starts from the window's decor view, so setContentView must have run first. A
    // missing id or a wrong view type fails here at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find_PassWord_Activity_ViewBinding(final Find_PassWord_Activity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LastInputEditText.class);
    // findRequiredView followed by castView serves views that need both a field and a listener,
    // and findRequiredViewAsType covers views that only need a field.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Each listener passes on the tapped view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getYzm, "field 'tvGetYzm' and method 'onViewClicked'");
    target.tvGetYzm = Utils.castView(view, R.id.tv_getYzm, "field 'tvGetYzm'", TextView.class);
    tvGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_Yzm, "field 'etYzm'", LastInputEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", LastInputEditText.class);
    target.ivYan = Utils.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    target.find_password_error = Utils.findRequiredViewAsType(source, R.id.find_password_error, "field 'find_password_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_iv, "field 'flIv' and method 'onViewClicked'");
    target.flIv = Utils.castView(view, R.id.fl_iv, "field 'flIv'", FrameLayout.class);
    flIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fl_close is bound only for its click, and the forwarded view still carries the id the
    // handler checks.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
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
    Find_PassWord_Activity target = this.target;
    // A second call throws. The saved local target lets the fields be nulled after this.target has
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClear = null;
    target.tvGetYzm = null;
    target.etYzm = null;
    target.etPass = null;
    target.ivYan = null;
    target.find_password_error = null;
    target.btRegister = null;
    target.flIv = null;

    // Detaching the listeners stops taps from reaching the activity after unbinding.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvGetYzmView.setOnClickListener(null);
    tvGetYzmView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    flIvView.setOnClickListener(null);
    flIvView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
