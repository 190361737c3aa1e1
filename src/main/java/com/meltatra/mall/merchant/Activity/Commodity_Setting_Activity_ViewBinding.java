/*
 * Finds the activity's views by id, stores them in its fields and routes their clicks to
 * onViewClicked; unbind undoes this. Each clickable view is also kept in a field here so that
 * unbind can remove its listener.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Commodity_Setting_Activity_ViewBinding implements Unbinder {
  private Commodity_Setting_Activity target;

  private View iv1ClickView;

  private View iv4ClickView;

  private View iv2ClickView;

  private View iv3ClickView;

  private View flCloseView;

  private View llTxjlkfView;

  @UiThread
  public Commodity_Setting_Activity_ViewBinding(Commodity_Setting_Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Commodity_Setting_Activity_ViewBinding(final Commodity_Setting_Activity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout or has the wrong type, so
    // a layout mismatch fails at bind time.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.llXuanze = Utils.findRequiredViewAsType(source, R.id.ll_xuanze, "field 'llXuanze'", LinearLayout.class);
    // iv_1 and iv_4 are stored in fields and also get listeners; the four ids after them only get
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one quick double tap cannot run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
    iv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "method 'onViewClicked'");
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "method 'onViewClicked'");
    iv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txjlkf, "method 'onViewClicked'");
    llTxjlkfView = view;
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
    Commodity_Setting_Activity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.llXuanze = null;
    target.iv1 = null;
    target.iv4 = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    iv4ClickView.setOnClickListener(null);
    iv4ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    iv3ClickView.setOnClickListener(null);
    iv3ClickView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    llTxjlkfView.setOnClickListener(null);
    llTxjlkfView = null;
  }
}
