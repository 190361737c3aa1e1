/*
 * Wires the views of Move_Fz_Activity to its fields and handlers. The constructor stores the
 * RecyclerView in target.rv1 and gives the back view and the save button debouncing click
 * listeners, which both call onViewClicked. unbind undoes this and nulls the references it holds,
 * so it can run only once.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Move_Fz_Activity_ViewBinding implements Unbinder {
  private Move_Fz_Activity target;

  private View viewLlTxjlkf;

  private View viewBtSave;

  @UiThread
  public Move_Fz_Activity_ViewBinding(Move_Fz_Activity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Move_Fz_Activity_ViewBinding(final Move_Fz_Activity target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    // findRequiredView fails at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_txjlkf, "method 'onViewClicked'");
    viewLlTxjlkf = view;
    // The debouncing listener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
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
    Move_Fz_Activity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;

    // The click listeners are removed before the fields are nulled, so the views no longer call
    // back into the activity.
    viewLlTxjlkf.setOnClickListener(null);
    viewLlTxjlkf = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
