/*
 * Connects the edit form's views to the activity's fields and sends clicks on four views to
 * onViewClicked; unbind undoes both. Each view is looked up in the given source view, and the four
 * clickable views are kept so that their listeners can be removed later.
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
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Edit_Store_Message_Activity_ViewBinding implements Unbinder {
  private Edit_Store_Message_Activity target;

  private View viewTvDpdz;

  private View viewIvDpzp;

  private View viewFlClose;

  private View viewBtSave;

  @UiThread
  public Edit_Store_Message_Activity_ViewBinding(Edit_Store_Message_Activity target) {
    // When no source view is given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Edit_Store_Message_Activity_ViewBinding(final Edit_Store_Message_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the stated type, so
    // layout and fields must stay in step.
    target.etDpmc = Utils.findRequiredViewAsType(source, R.id.et_dpmc, "field 'etDpmc'", LastInputEditText.class);
    target.etLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'etLxdh'", LastInputEditText.class);
    // The address text is both a field and a click target, so it is looked up once, then cast,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_dpdz, "field 'tvDpdz' and method 'onViewClicked'");
    target.tvDpdz = Utils.castView(view, R.id.tv_dpdz, "field 'tvDpdz'", TextView.class);
    viewTvDpdz = view;
    // The debouncing listener filters out repeated clicks that arrive together before passing the
    // click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", LastInputEditText.class);
    target.etPsfw = Utils.findRequiredViewAsType(source, R.id.et_psfw, "field 'etPsfw'", LastInputEditText.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.etQsj = Utils.findRequiredViewAsType(source, R.id.et_qsj, "field 'etQsj'", LastInputEditText.class);
    target.etPsf = Utils.findRequiredViewAsType(source, R.id.et_psf, "field 'etPsf'", LastInputEditText.class);
    target.etMpsf = Utils.findRequiredViewAsType(source, R.id.et_mpsf, "field 'etMpsf'", LastInputEditText.class);
    target.etPssx = Utils.findRequiredViewAsType(source, R.id.et_pssx, "field 'etPssx'", LastInputEditText.class);
    target.etDpjj = Utils.findRequiredViewAsType(source, R.id.et_dpjj, "field 'etDpjj'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_dpzp, "field 'ivDpzp' and method 'onViewClicked'");
    target.ivDpzp = Utils.castView(view, R.id.iv_dpzp, "field 'ivDpzp'", ImageView.class);
    viewIvDpzp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDpgg = Utils.findRequiredViewAsType(source, R.id.et_dpgg, "field 'etDpgg'", LastInputEditText.class);
    // The close button has no field, only the click method, so it is kept just to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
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
    Edit_Store_Message_Activity target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDpmc = null;
    target.etLxdh = null;
    target.tvDpdz = null;
    target.etXxdz = null;
    target.etPsfw = null;
    target.rv1 = null;
    target.etQsj = null;
    target.etPsf = null;
    target.etMpsf = null;
    target.etPssx = null;
    target.etDpjj = null;
    target.ivDpzp = null;
    target.etDpgg = null;

    // Removing the listeners stops clicks that arrive after unbind from reaching the activity
    // through the fields that were cleared.
    viewTvDpdz.setOnClickListener(null);
    viewTvDpdz = null;
    viewIvDpzp.setOnClickListener(null);
    viewIvDpzp = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
