/*
 * Connects Register_Activity to its layout. The one-argument constructor searches the window's
 * decor view; the two-argument one looks up each required view by ID, stores it in the activity's
 * field and, for the five tappable views, installs a DebouncingOnClickListener that forwards the
 * View to onViewClicked. The five View fields keep those clickable views so unbind can detach
 * their listeners after clearing the activity's fields, and unbind may run only once.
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

public class Register_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as released and makes a second unbind throw.
   */
  private Register_Activity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to detach their listeners.
   */
  private View ivClearView;

  private View tvGetYzmView;

  private View btRegisterView;

  private View flIvView;

  private View flCloseView;

  @UiThread
  public Register_Activity_ViewBinding(Register_Activity target) {
    // Searches the whole window, so it can only run after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_Activity_ViewBinding(final Register_Activity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted description if the ID is missing or the view has
    // another type, so a layout mismatch fails here at binding time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Debouncing suppresses clicks arriving in quick succession, so a rapid double tap on the
    // captcha link or the register button reaches onViewClicked once.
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
    target.registerError = Utils.findRequiredViewAsType(source, R.id.register_error, "field 'registerError'", TextView.class);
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
    // fl_close gets a listener but no activity field, since the activity declares none for it.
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
    Register_Activity target = this.target;
    // Target is copied to a local before this.target is nulled, so the activity's fields can still
    // be cleared after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClear = null;
    target.tvGetYzm = null;
    target.etYzm = null;
    target.etPass = null;
    target.ivYan = null;
    target.registerError = null;
    target.btRegister = null;
    target.flIv = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity through target.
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
