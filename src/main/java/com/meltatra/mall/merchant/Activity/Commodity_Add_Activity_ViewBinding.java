/*
 * Wires a Commodity_Add_Activity to its layout. The constructor finds each required view by id,
 * stores eleven of them in the activity's fields, and routes taps on four views to the activity's
 * onViewClicked(View). Those four clickable views are also kept in this object so that unbind can
 * detach their listeners later. Binding needs the activity's content view to exist already. unbind
 * may run only once, and it leaves the activity's view fields null.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Commodity_Add_Activity_ViewBinding implements Unbinder {
  private Commodity_Add_Activity target;

  /**
   * Held only so unbind can detach the listeners; tv_sctp, bt_save and ll_back have no field in
   * the activity.
   */
  private View boundLlSsflView;
  private View boundSctpView;
  private View boundSaveView;
  private View boundBackView;

  @UiThread
  public Commodity_Add_Activity_ViewBinding(Commodity_Add_Activity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Commodity_Add_Activity_ViewBinding(final Commodity_Add_Activity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is of another class, and the quoted
    // text names the field in that error message.
    target.rtSpmc = Utils.findRequiredViewAsType(source, R.id.rt_spmc, "field 'rtSpmc'", LastInputEditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.etDw = Utils.findRequiredViewAsType(source, R.id.et_dw, "field 'etDw'", LastInputEditText.class);
    target.etZl = Utils.findRequiredViewAsType(source, R.id.et_zl, "field 'etZl'", LastInputEditText.class);
    target.etJg = Utils.findRequiredViewAsType(source, R.id.et_jg, "field 'etJg'", LastInputEditText.class);
    target.etZkj = Utils.findRequiredViewAsType(source, R.id.et_zkj, "field 'etZkj'", LastInputEditText.class);
    target.etTxm = Utils.findRequiredViewAsType(source, R.id.et_txm, "field 'etTxm'", LastInputEditText.class);
    target.etKcsl = Utils.findRequiredViewAsType(source, R.id.et_kcsl, "field 'etKcsl'", LastInputEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // ll_ssfl is both a field and a click target, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_ssfl, "field 'llSsfl' and method 'onViewClicked'");
    target.llSsfl = Utils.castView(view, R.id.ll_ssfl, "field 'llSsfl'", LinearLayout.class);
    boundLlSsflView = view;
    // All four taps go to the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sctp, "method 'onViewClicked'");
    boundSctpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    boundSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    boundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Commodity_Add_Activity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of calling methods on views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtSpmc = null;
    target.ivImage = null;
    target.etDw = null;
    target.etZl = null;
    target.etJg = null;
    target.etZkj = null;
    target.etTxm = null;
    target.etKcsl = null;
    target.tvName = null;
    target.tvTitle = null;
    target.llSsfl = null;

    // The listeners capture the activity, so detaching them keeps views that outlive it from
    // holding a reference to it.
    boundLlSsflView.setOnClickListener(null);
    boundLlSsflView = null;
    boundSctpView.setOnClickListener(null);
    boundSctpView = null;
    boundSaveView.setOnClickListener(null);
    boundSaveView = null;
    boundBackView.setOnClickListener(null);
    boundBackView = null;
  }
}
