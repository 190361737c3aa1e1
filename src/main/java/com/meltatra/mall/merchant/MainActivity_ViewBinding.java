/*
 * Fills the main activity's pager and radio group fields and sends clicks on the three tab buttons
 * rb_dd, rb_dp and rb_wd to target.onViewClicked. Each button is kept so unbind can detach its
 * listener. unbind undoes the binding once: it nulls the activity's fields and this object's view
 * references.
 */
package com.meltatra.mall.merchant;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewRbDd;

  private View viewRbDp;

  private View viewRbWd;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_dd, "method 'onViewClicked'");
    viewRbDd = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has run, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dp, "method 'onViewClicked'");
    viewRbDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wd, "method 'onViewClicked'");
    viewRbWd = view;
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
    MainActivity target = this.target;
    // The target also marks the binding state: null means unbind already ran, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.rgMain = null;

    // Removing the listeners stops the buttons from keeping the anonymous listeners, and through
    // them the activity, alive.
    viewRbDd.setOnClickListener(null);
    viewRbDd = null;
    viewRbDp.setOnClickListener(null);
    viewRbDp = null;
    viewRbWd.setOnClickListener(null);
    viewRbWd = null;
  }
}
