/*
 * ButterKnife binding for Select_Service_Activity. It finds bt_sqps and bt_jzfw and gives each a
 * debouncing click listener that calls the activity's onViewClicked with the clicked view. It
 * binds no fields, so unbind only clears the listeners and stored views. unbind can run only once.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Select_Service_Activity_ViewBinding implements Unbinder {
  private Select_Service_Activity target;

  private View btSqpsView;

  private View btJzfwView;

  @UiThread
  public Select_Service_Activity_ViewBinding(Select_Service_Activity target) {
    // Uses the window's decor view as the search root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Select_Service_Activity_ViewBinding(final Select_Service_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.bt_sqps, "method 'onViewClicked'");
    btSqpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jzfw, "method 'onViewClicked'");
    btJzfwView = view;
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
    // Once target is null, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches both listeners so the views stop referring to the activity after unbind.
    btSqpsView.setOnClickListener(null);
    btSqpsView = null;
    btJzfwView.setOnClickListener(null);
    btJzfwView = null;
  }
}
