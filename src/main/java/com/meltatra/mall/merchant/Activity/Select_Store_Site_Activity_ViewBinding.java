/*
 * ButterKnife binding for Select_Store_Site_Activity. The constructor looks up et_site, tv_city,
 * tv_site and rv_1 into the activity's fields and gives fl_close, ll_location and ll_cxdw
 * debouncing click listeners that forward to onViewClicked. The activity's switch then tells the
 * three ids apart. unbind clears the fields and listeners and can run only once.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Select_Store_Site_Activity_ViewBinding implements Unbinder {
  private Select_Store_Site_Activity target;

  private View flCloseView;

  private View llLocationView;

  private View llCxdwView;

  @UiThread
  public Select_Store_Site_Activity_ViewBinding(Select_Store_Site_Activity target) {
    // Starts the search at the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Select_Store_Site_Activity_ViewBinding(final Select_Store_Site_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the field name if the layout lacks the id or it
    // has another view type.
    target.etSite = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'etSite'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cxdw, "method 'onViewClicked'");
    llCxdwView = view;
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
    Select_Store_Site_Activity target = this.target;
    // After the first unbind target is null, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSite = null;
    target.tvCity = null;
    target.tvSite = null;
    target.rv1 = null;

    // Detaching the three listeners stops the views from keeping a reference to the activity
    // through the anonymous classes.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llCxdwView.setOnClickListener(null);
    llCxdwView = null;
  }
}
