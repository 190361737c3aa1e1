/*
 * Wires Store_Message_Activity to its layout: the constructor looks up twelve views by id into the
 * activity's fields and attaches click forwarding for the close and edit buttons. References to
 * those two buttons are kept here so unbind can detach their listeners. unbind clears every field
 * the constructor set and can run once; a second call throws.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Store_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as cleared.
   */
  private Store_Message_Activity target;

  private View flCloseView;

  private View btEditView;

  @UiThread
  public Store_Message_Activity_ViewBinding(Store_Message_Activity target) {
    // The one-argument form searches the window's decor view, the root that contains the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Store_Message_Activity_ViewBinding(final Store_Message_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so a layout mismatch fails while binding rather than at first use.
    target.etDpmc = Utils.findRequiredViewAsType(source, R.id.et_dpmc, "field 'etDpmc'", TextView.class);
    target.etLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'etLxdh'", TextView.class);
    target.tvDpdz = Utils.findRequiredViewAsType(source, R.id.tv_dpdz, "field 'tvDpdz'", TextView.class);
    target.etPsfw = Utils.findRequiredViewAsType(source, R.id.et_psfw, "field 'etPsfw'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.etQsj = Utils.findRequiredViewAsType(source, R.id.et_qsj, "field 'etQsj'", TextView.class);
    target.etPsf = Utils.findRequiredViewAsType(source, R.id.et_psf, "field 'etPsf'", TextView.class);
    target.etmpsf = Utils.findRequiredViewAsType(source, R.id.et_mpsf, "field 'etmpsf'", TextView.class);
    target.etPssx = Utils.findRequiredViewAsType(source, R.id.et_pssx, "field 'etPssx'", TextView.class);
    target.etDpjj = Utils.findRequiredViewAsType(source, R.id.et_dpjj, "field 'etDpjj'", TextView.class);
    target.ivDpzp = Utils.findRequiredViewAsType(source, R.id.iv_dpzp, "field 'ivDpzp'", ImageView.class);
    target.etDpgg = Utils.findRequiredViewAsType(source, R.id.et_dpgg, "field 'etDpgg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    // Both clickable views forward to one handler method, which tells them apart by view id; the
    // debouncing listener drops clicks until its posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_edit, "method 'onViewClicked'");
    btEditView = view;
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
    Store_Message_Activity target = this.target;
    // A second unbind throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDpmc = null;
    target.etLxdh = null;
    target.tvDpdz = null;
    target.etPsfw = null;
    target.rv1 = null;
    target.etQsj = null;
    target.etPsf = null;
    target.etmpsf = null;
    target.etPssx = null;
    target.etDpjj = null;
    target.ivDpzp = null;
    target.etDpgg = null;

    // Listeners are detached before the references are dropped, so the views hold no callbacks
    // into the activity.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    btEditView.setOnClickListener(null);
    btEditView = null;
  }
}
