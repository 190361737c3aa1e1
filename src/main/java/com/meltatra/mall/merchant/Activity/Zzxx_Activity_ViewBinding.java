/*
 * Binds Zzxx_Activity's views in the Butter Knife pattern. The constructor looks up fifteen
 * required views by id, ten as TextView and five as ImageView, and assigns each to the matching
 * activity field. Only fl_close gets a click listener, which forwards to target.onViewClicked.
 * unbind nulls all fifteen fields and removes that listener, and it throws if called again.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Zzxx_Activity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and a null value means the bindings were already cleared.
   */
  private Zzxx_Activity target;

  /**
   * This is the only view whose reference is kept, because it is the only one given a listener to
   * remove later.
   */
  private View flCloseView;

  @UiThread
  public Zzxx_Activity_ViewBinding(Zzxx_Activity target) {
    // Searching the decor view covers the whole window, so this form must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zzxx_Activity_ViewBinding(final Zzxx_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not the stated type, and the quoted
    // description identifies the field.
    target.etFrxm = Utils.findRequiredViewAsType(source, R.id.et_frxm, "field 'etFrxm'", TextView.class);
    target.etLxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'etLxfs'", TextView.class);
    target.etFrsfzh1 = Utils.findRequiredViewAsType(source, R.id.et_frsfzh1, "field 'etFrsfzh1'", TextView.class);
    target.ivShz1 = Utils.findRequiredViewAsType(source, R.id.iv_shz1, "field 'ivShz1'", ImageView.class);
    target.ivShz2 = Utils.findRequiredViewAsType(source, R.id.iv_shz2, "field 'ivShz2'", ImageView.class);
    target.etDpmc = Utils.findRequiredViewAsType(source, R.id.et_dpmc, "field 'etDpmc'", TextView.class);
    target.etDpdz = Utils.findRequiredViewAsType(source, R.id.et_dpdz, "field 'etDpdz'", TextView.class);
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    target.ivTszz = Utils.findRequiredViewAsType(source, R.id.iv_tszz, "field 'ivTszz'", ImageView.class);
    target.ivDpmtz = Utils.findRequiredViewAsType(source, R.id.iv_dpmtz, "field 'ivDpmtz'", ImageView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.etKhmc = Utils.findRequiredViewAsType(source, R.id.et_khmc, "field 'etKhmc'", TextView.class);
    target.etKhh = Utils.findRequiredViewAsType(source, R.id.et_khh, "field 'etKhh'", TextView.class);
    target.etKhzh = Utils.findRequiredViewAsType(source, R.id.et_khzh, "field 'etKhzh'", TextView.class);
    target.etYhzh = Utils.findRequiredViewAsType(source, R.id.et_yhzh, "field 'etYhzh'", TextView.class);
    // The close area is looked up only for its click handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first, so finish is not triggered twice in a row.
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
    Zzxx_Activity target = this.target;
    // The target is cleared before the fields so that a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFrxm = null;
    target.etLxfs = null;
    target.etFrsfzh1 = null;
    target.ivShz1 = null;
    target.ivShz2 = null;
    target.etDpmc = null;
    target.etDpdz = null;
    target.ivYyzz = null;
    target.ivTszz = null;
    target.ivDpmtz = null;
    target.tvHint2 = null;
    target.etKhmc = null;
    target.etKhh = null;
    target.etKhzh = null;
    target.etYhzh = null;

    // The listener captures target, so it is detached to let the activity be collected after
    // unbinding.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
