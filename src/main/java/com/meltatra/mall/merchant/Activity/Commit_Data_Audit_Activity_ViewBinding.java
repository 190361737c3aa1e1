/*
 * Butter Knife binding for Commit_Data_Audit_Activity. The constructor finds the four annotated
 * views in the given root, assigns them to the activity's fields, and routes clicks from bt_xgzl,
 * ll_lxkf and bt_tcyy to onViewClicked. unbind reverses this and may run only once.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Commit_Data_Audit_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Commit_Data_Audit_Activity target;

  private View btXgzlView;

  private View llLxkfView;

  private View btTcyyView;

  @UiThread
  public Commit_Data_Audit_Activity_ViewBinding(Commit_Data_Audit_Activity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Commit_Data_Audit_Activity_ViewBinding(final Commit_Data_Audit_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // the wrong type.
    target.ivTjzlsh = Utils.findRequiredViewAsType(source, R.id.iv_tjzlsh, "field 'ivTjzlsh'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // bt_xgzl is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_xgzl, "field 'btXgzl' and method 'onViewClicked'");
    target.btXgzl = Utils.castView(view, R.id.bt_xgzl, "field 'btXgzl'", Button.class);
    btXgzlView = view;
    // DebouncingOnClickListener ignores further clicks posted before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_lxkf and bt_tcyy have no fields in the activity; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_lxkf, "method 'onViewClicked'");
    llLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tcyy, "method 'onViewClicked'");
    btTcyyView = view;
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
    Commit_Data_Audit_Activity target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTjzlsh = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btXgzl = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    btXgzlView.setOnClickListener(null);
    btXgzlView = null;
    llLxkfView.setOnClickListener(null);
    llLxkfView = null;
    btTcyyView.setOnClickListener(null);
    btTcyyView = null;
  }
}
