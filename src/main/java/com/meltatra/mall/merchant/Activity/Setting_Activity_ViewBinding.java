/*
 * Wires Setting_Activity to its layout: the constructor looks up each annotated view by id, stores
 * the two fields on the activity, and sets click listeners that forward to onViewClicked. It keeps
 * its own references to the five clickable views so unbind can remove their listeners later.
 * unbind works once: it nulls target on the first call, so a second call throws.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Setting_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is what marks the bindings as
   * cleared.
   */
  private Setting_Activity target;

  private View flCloseView;

  private View llXgdlmmView;

  private View llSztxmmView;

  private View llQkhcView;

  private View btTczhView;

  @UiThread
  public Setting_Activity_ViewBinding(Setting_Activity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_Activity_ViewBinding(final Setting_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the string names the field in that error, so a layout mismatch fails here rather than
    // at first use.
    target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'cbOpen'", CheckBox.class);
    target.tvHc = Utils.findRequiredViewAsType(source, R.id.tv_hc, "field 'tvHc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // re-enable, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xgdlmm, "method 'onViewClicked'");
    llXgdlmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sztxmm, "method 'onViewClicked'");
    llSztxmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qkhc, "method 'onViewClicked'");
    llQkhcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tczh, "method 'onViewClicked'");
    btTczhView = view;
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
    Setting_Activity target = this.target;
    // Fails loudly on a second unbind, because the fields and views below were already nulled by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOpen = null;
    target.tvHc = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    llXgdlmmView.setOnClickListener(null);
    llXgdlmmView = null;
    llSztxmmView.setOnClickListener(null);
    llSztxmmView = null;
    llQkhcView.setOnClickListener(null);
    llQkhcView = null;
    btTczhView.setOnClickListener(null);
    btTczhView = null;
  }
}
