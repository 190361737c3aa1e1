/*
 * Connects Classify_Setting_Activity to its layout. The constructor looks up rv_1 into the
 * activity's rv1 field and gives fl_close and ll_txjlkf each a debouncing click listener. Both
 * listeners call onViewClicked with the tapped view, and the activity tells them apart by id. The
 * one-argument constructor searches from the window's decor view. unbind clears the field and both
 * listeners and nulls target first, so a second call throws IllegalStateException.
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

public class Classify_Setting_Activity_ViewBinding implements Unbinder {
  private Classify_Setting_Activity target;

  private View flCloseView;

  private View llTxjlkfView;

  @UiThread
  public Classify_Setting_Activity_ViewBinding(Classify_Setting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Classify_Setting_Activity_ViewBinding(final Classify_Setting_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if rv_1 is missing or is not a RecyclerView.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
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
    // Both clickable views route to the same activity method, so that method's switch on the view
    // id is what separates close from add.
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
    Classify_Setting_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;

    // Clearing each listener drops its reference to the activity before the view fields themselves
    // are cleared.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    llTxjlkfView.setOnClickListener(null);
    llTxjlkfView = null;
  }
}
