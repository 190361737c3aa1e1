/*
 * Wires Commit_Data_Activity's views and clicks. The constructor looks up every @BindView id in
 * the source view and assigns it to the activity field, failing if a view is absent or of the
 * wrong type. It also attaches one click listener per @OnClick id that forwards to onViewClicked.
 * References to the clickable views are kept so unbind can detach their listeners. unbind then
 * clears every bound field and may run only once per instance.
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

public class Commit_Data_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private Commit_Data_Activity target;

  /**
   * Clickable views kept so unbind can remove their listeners. The six bt_ ids have no matching
   * activity field, so these are their only references here.
   */
  private View flCloseView;
  private View btScSfz1View;
  private View btScSfz2View;
  private View btScYyzzView;
  private View btScTszzView;
  private View btScDpmtzView;
  private View btQrtjView;

  /**
   * Uses the window's decor view as the search root, so every id must already exist in the
   * activity's content. This is why ButterKnife.bind must follow setContentView in onCreate.
   */
  @UiThread
  public Commit_Data_Activity_ViewBinding(Commit_Data_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Commit_Data_Activity_ViewBinding(final Commit_Data_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.etFrxm = Utils.findRequiredViewAsType(source, R.id.et_frxm, "field 'etFrxm'", LastInputEditText.class);
    target.etLxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'etLxfs'", LastInputEditText.class);
    target.etFrsfzh1 = Utils.findRequiredViewAsType(source, R.id.et_frsfzh1, "field 'etFrsfzh1'", LastInputEditText.class);
    target.ivShz1 = Utils.findRequiredViewAsType(source, R.id.iv_shz1, "field 'ivShz1'", ImageView.class);
    target.ivShz2 = Utils.findRequiredViewAsType(source, R.id.iv_shz2, "field 'ivShz2'", ImageView.class);
    target.etDpmc = Utils.findRequiredViewAsType(source, R.id.et_dpmc, "field 'etDpmc'", LastInputEditText.class);
    target.etDpdz = Utils.findRequiredViewAsType(source, R.id.et_dpdz, "field 'etDpdz'", LastInputEditText.class);
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    target.ivTszz = Utils.findRequiredViewAsType(source, R.id.iv_tszz, "field 'ivTszz'", ImageView.class);
    target.ivDpmtz = Utils.findRequiredViewAsType(source, R.id.iv_dpmtz, "field 'ivDpmtz'", ImageView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.etKhmc = Utils.findRequiredViewAsType(source, R.id.et_khmc, "field 'etKhmc'", LastInputEditText.class);
    target.etKhh = Utils.findRequiredViewAsType(source, R.id.et_khh, "field 'etKhh'", LastInputEditText.class);
    target.etKhzh = Utils.findRequiredViewAsType(source, R.id.et_khzh, "field 'etKhzh'", LastInputEditText.class);
    target.etYhzh = Utils.findRequiredViewAsType(source, R.id.et_yhzh, "field 'etYhzh'", LastInputEditText.class);
    // fl_close is both a field and a click target. It is found once as a plain View, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
    target.flClose = Utils.castView(view, R.id.fl_close, "field 'flClose'", LinearLayout.class);
    flCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's debounce
    // has been reset on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llJjyy = Utils.findRequiredViewAsType(source, R.id.ll_jjyy, "field 'llJjyy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sc_sfz1, "method 'onViewClicked'");
    btScSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sc_sfz2, "method 'onViewClicked'");
    btScSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sc_yyzz, "method 'onViewClicked'");
    btScYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sc_tszz, "method 'onViewClicked'");
    btScTszzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sc_dpmtz, "method 'onViewClicked'");
    btScDpmtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qrtj, "method 'onViewClicked'");
    btQrtjView = view;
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
    Commit_Data_Activity target = this.target;
    // Nulling target first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint1 = null;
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
    target.flClose = null;
    target.tvTitle = null;
    target.llJjyy = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    btScSfz1View.setOnClickListener(null);
    btScSfz1View = null;
    btScSfz2View.setOnClickListener(null);
    btScSfz2View = null;
    btScYyzzView.setOnClickListener(null);
    btScYyzzView = null;
    btScTszzView.setOnClickListener(null);
    btScTszzView = null;
    btScDpmtzView.setOnClickListener(null);
    btScDpmtzView = null;
    btQrtjView.setOnClickListener(null);
    btQrtjView = null;
  }
}
