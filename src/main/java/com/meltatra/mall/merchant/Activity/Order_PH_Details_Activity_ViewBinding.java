/*
 * Connects the activity's view fields and click handling to its layout. The constructor looks up
 * each required view by id, casts and stores those that have fields, and gives the seven clickable
 * views a DebouncingOnClickListener that forwards to onViewClicked. It keeps those seven views so
 * unbind can detach their listeners. unbind clears the target's fields and listeners once and
 * throws if called again.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Order_PH_Details_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how a second unbind is detected.
   */
  private Order_PH_Details_Activity target;

  /**
   * These view fields exist only so unbind can remove the listeners it set.
   */
  private View viewFlClose;

  private View viewBtQrsd;

  private View viewBtPhwc;

  private View viewIvDh;

  private View viewBtJu;

  private View viewBtJie;

  private View viewIvXx;

  @UiThread
  public Order_PH_Details_Activity_ViewBinding(Order_PH_Details_Activity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_PH_Details_Activity_ViewBinding(final Order_PH_Details_Activity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvXdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tvXdsj'", TextView.class);
    target.tvShdz = Utils.findRequiredViewAsType(source, R.id.tv_shdz, "field 'tvShdz'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderBzxx = Utils.findRequiredViewAsType(source, R.id.tv_order_bzxx, "field 'tvOrderBzxx'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.tvPsf = Utils.findRequiredViewAsType(source, R.id.tv_psf, "field 'tvPsf'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.llJdJd = Utils.findRequiredViewAsType(source, R.id.ll_jd_jd, "field 'llJdJd'", LinearLayout.class);
    // This button is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.bt_phwc, "field 'btPhwc' and method 'onViewClicked'");
    target.btPhwc = Utils.castView(view, R.id.bt_phwc, "field 'btPhwc'", Button.class);
    viewBtPhwc = view;
    // The debouncing listener drops a click that arrives just after another, so a quick double tap
    // does not send the order request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qrsd, "field 'btQrsd' and method 'onViewClicked'");
    target.btQrsd = Utils.castView(view, R.id.bt_qrsd, "field 'btQrsd'", Button.class);
    viewBtQrsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderQxyy = Utils.findRequiredViewAsType(source, R.id.tv_order_qxyy, "field 'tvOrderQxyy'", TextView.class);
    target.llQxyy = Utils.findRequiredViewAsType(source, R.id.ll_qxyy, "field 'llQxyy'", LinearLayout.class);
    // Views with no field only need a listener, so they are found but never cast.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dh, "method 'onViewClicked'");
    viewIvDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ju, "method 'onViewClicked'");
    viewBtJu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jie, "method 'onViewClicked'");
    viewBtJie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xx, "method 'onViewClicked'");
    viewIvXx = view;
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
    Order_PH_Details_Activity target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.tvOrderNum = null;
    target.tvXdsj = null;
    target.tvShdz = null;
    target.tvPhone = null;
    target.tvOrderBzxx = null;
    target.rv1 = null;
    target.tvPsf = null;
    target.tvOrderPrice = null;
    target.llJdJd = null;
    target.btPhwc = null;
    target.btQrsd = null;
    target.tvOrderQxyy = null;
    target.llQxyy = null;

    // Removing the listeners drops their references to the activity, along with the stored views.
    viewBtPhwc.setOnClickListener(null);
    viewBtPhwc = null;
    viewBtQrsd.setOnClickListener(null);
    viewBtQrsd = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
    viewIvDh.setOnClickListener(null);
    viewIvDh = null;
    viewBtJu.setOnClickListener(null);
    viewBtJu = null;
    viewBtJie.setOnClickListener(null);
    viewBtJie = null;
    viewIvXx.setOnClickListener(null);
    viewIvXx = null;
  }
}
