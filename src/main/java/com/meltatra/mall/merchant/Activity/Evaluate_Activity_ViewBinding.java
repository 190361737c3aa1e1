/*
 * Connects an Evaluate_Activity to its layout: it finds the close bar, the list and the refresh
 * layout by id, stores them in the activity's fields and sends close taps to its no-argument
 * onViewClicked. unbind undoes all of this.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Evaluate_Activity_ViewBinding implements Unbinder {
  private Evaluate_Activity target;

  private View flCloseView;

  @UiThread
  public Evaluate_Activity_ViewBinding(Evaluate_Activity target) {
    // The window's decor view is the search root, so the content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Evaluate_Activity_ViewBinding(final Evaluate_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
    target.flClose = Utils.castView(view, R.id.fl_close, "field 'flClose'", LinearLayout.class);
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Evaluate_Activity target = this.target;
    // A second unbind throws, because the null target marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flClose = null;
    target.rv1 = null;
    target.swipeLayout = null;

    // Removing the listener drops the closure that captured target, so a late tap cannot reach the
    // released activity.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
