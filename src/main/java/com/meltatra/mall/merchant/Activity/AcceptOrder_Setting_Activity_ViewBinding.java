/*
 * Connects AcceptOrder_Setting_Activity to its layout. The constructor looks up the cb_zdjd
 * checkbox into the activity's field and wires the fl_close view to onViewClicked through a
 * debouncing click listener. The one-argument constructor searches from the window's decor view.
 * unbind clears the field and the listener and nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class AcceptOrder_Setting_Activity_ViewBinding implements Unbinder {
  private AcceptOrder_Setting_Activity target;

  private View flCloseView;

  @UiThread
  public AcceptOrder_Setting_Activity_ViewBinding(AcceptOrder_Setting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptOrder_Setting_Activity_ViewBinding(final AcceptOrder_Setting_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if cb_zdjd is missing from the layout or is not a CheckBox.
    target.cbZdjd = Utils.findRequiredViewAsType(source, R.id.cb_zdjd, "field 'cbZdjd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptOrder_Setting_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbZdjd = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
