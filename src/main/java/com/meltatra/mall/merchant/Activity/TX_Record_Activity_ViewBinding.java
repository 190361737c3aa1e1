/*
 * Connects TX_Record_Activity to its layout. The constructor finds rv_1 and swipeLayout by id and
 * stores them in the activity's fields, and it routes clicks on fl_close and ll_txjlkf to
 * onViewClicked. unbind reverses all of this and can succeed only once.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class TX_Record_Activity_ViewBinding implements Unbinder {
  private TX_Record_Activity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewFlClose;

  private View viewLlTxjlkf;

  @UiThread
  public TX_Record_Activity_ViewBinding(TX_Record_Activity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TX_Record_Activity_ViewBinding(final TX_Record_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another class.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txjlkf, "method 'onViewClicked'");
    viewLlTxjlkf = view;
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
    TX_Record_Activity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.swipeLayout = null;

    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
    viewLlTxjlkf.setOnClickListener(null);
    viewLlTxjlkf = null;
  }
}
