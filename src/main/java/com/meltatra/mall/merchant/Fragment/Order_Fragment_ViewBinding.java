/*
 * Binds an Order_Fragment to its inflated layout. The constructor looks up each required view by
 * id in the source view and stores the five radio buttons, the RecyclerView and the
 * SwipeRefreshLayout into the fragment's fields. It also routes clicks on the radio buttons and
 * the settings icon to the fragment's onViewClicked. The clicked views are kept here as well, so
 * that unbind, which may run only once, can detach their listeners after clearing the fragment's
 * fields.
 */
package com.meltatra.mall.merchant.Fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Order_Fragment_ViewBinding implements Unbinder {
  private Order_Fragment target;

  private View rbDjdClickView;

  private View rbDphClickView;

  private View rbDpsClickView;

  private View rbYwcClickView;

  private View rbYqxClickView;

  /**
   * The settings icon has a click listener but no field on the fragment, so this reference is the
   * only way unbind can reach it.
   */
  private View ivSettingClickView;

  @UiThread
  public Order_Fragment_ViewBinding(final Order_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent from the layout, so a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.rb_djd, "field 'rbDjd' and method 'onViewClicked'");
    target.rbDjd = Utils.castView(view, R.id.rb_djd, "field 'rbDjd'", RadioButton.class);
    rbDjdClickView = view;
    // The debouncing listener ignores a repeated click while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dph, "field 'rbDph' and method 'onViewClicked'");
    target.rbDph = Utils.castView(view, R.id.rb_dph, "field 'rbDph'", RadioButton.class);
    rbDphClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dps, "field 'rbDps' and method 'onViewClicked'");
    target.rbDps = Utils.castView(view, R.id.rb_dps, "field 'rbDps'", RadioButton.class);
    rbDpsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ywc, "field 'rbYwc' and method 'onViewClicked'");
    target.rbYwc = Utils.castView(view, R.id.rb_ywc, "field 'rbYwc'", RadioButton.class);
    rbYwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yqx, "field 'rbYqx' and method 'onViewClicked'");
    target.rbYqx = Utils.castView(view, R.id.rb_yqx, "field 'rbYqx'", RadioButton.class);
    rbYqxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are only stored and get no listener, so unbind has nothing to detach for
    // them.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingClickView = view;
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
    Order_Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDjd = null;
    target.rbDph = null;
    target.rbDps = null;
    target.rbYwc = null;
    target.rbYqx = null;
    target.rv1 = null;
    target.swipeLayout = null;

    // The anonymous listeners capture the fragment, so detaching them after the fields are cleared
    // leaves the views holding no reference to it.
    rbDjdClickView.setOnClickListener(null);
    rbDjdClickView = null;
    rbDphClickView.setOnClickListener(null);
    rbDphClickView = null;
    rbDpsClickView.setOnClickListener(null);
    rbDpsClickView = null;
    rbYwcClickView.setOnClickListener(null);
    rbYwcClickView = null;
    rbYqxClickView.setOnClickListener(null);
    rbYqxClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
  }
}
