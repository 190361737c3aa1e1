/*
 * Wires a Commodity_Management_Activity to its layout. The constructor finds four views by id and
 * stores them in the activity's fields, then gives eight clickable views listeners that each call
 * the activity's onViewClicked(View). The clickable views are held here rather than in the
 * activity so that unbind can detach their listeners. These eight ids match the activity's
 * @OnClick list, and the activity's switch picks the action by view id. unbind works only once; it
 * nulls the four view fields and removes every listener.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Commodity_Management_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind sees null and throws.
   */
  private Commodity_Management_Activity target;

  /**
   * Eight click targets with no field in the activity, kept only so unbind can reach them.
   */
  private View boundFlCloseView;
  private View boundIvSousuoView;
  private View boundIvAddView;
  private View boundRbMrView;
  private View boundRbKcdView;
  private View boundRbYxjView;
  private View boundRbSmzView;
  private View boundLlLbszView;

  @UiThread
  public Commodity_Management_Activity_ViewBinding(Commodity_Management_Activity target) {
    // Searches from the decor view, so setContentView must have run first; the activity calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Commodity_Management_Activity_ViewBinding(final Commodity_Management_Activity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message. A layout without rv_1, for instance, fails here at bind time rather than later
    // in initView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.tvFlTitle = Utils.findRequiredViewAsType(source, R.id.tv_fl_title, "field 'tvFlTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    boundFlCloseView = view;
    // Every listener forwards the tapped view to onViewClicked. The debouncing wrapper drops taps
    // on any bound view that arrive before the reset posted by the previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "method 'onViewClicked'");
    boundIvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    boundIvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mr, "method 'onViewClicked'");
    boundRbMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kcd, "method 'onViewClicked'");
    boundRbKcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yxj, "method 'onViewClicked'");
    boundRbYxjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_smz, "method 'onViewClicked'");
    boundRbSmzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lbsz, "method 'onViewClicked'");
    boundLlLbszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Commodity_Management_Activity target = this.target;
    // Checking and clearing target first means a second unbind throws before touching the views
    // below, which were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tvFlTitle = null;

    // The anonymous listeners hold the final target, so detaching them stops these views from
    // keeping the activity reachable.
    boundFlCloseView.setOnClickListener(null);
    boundFlCloseView = null;
    boundIvSousuoView.setOnClickListener(null);
    boundIvSousuoView = null;
    boundIvAddView.setOnClickListener(null);
    boundIvAddView = null;
    boundRbMrView.setOnClickListener(null);
    boundRbMrView = null;
    boundRbKcdView.setOnClickListener(null);
    boundRbKcdView = null;
    boundRbYxjView.setOnClickListener(null);
    boundRbYxjView = null;
    boundRbSmzView.setOnClickListener(null);
    boundRbSmzView = null;
    boundLlLbszView.setOnClickListener(null);
    boundLlLbszView = null;
  }
}
