/*
 * Binds Login_Activity's views by id and routes clicks on five of them to its onViewClicked,
 * following the ButterKnife Unbinder pattern. The constructor looks up each required view under
 * the given root, casts it and assigns it to the activity's field. It keeps its own references to
 * the clickable views so unbind can later detach their listeners and null every field. unbind may
 * be called only once per binding.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Login_Activity_ViewBinding implements Unbinder {
  private Login_Activity target;

  private View btLoginView;

  private View ivClearView;

  private View tvRegisterView;

  private View tvFindPasswordView;

  private View flIvView;

  @UiThread
  public Login_Activity_ViewBinding(Login_Activity target) {
    // Uses the window's decor view as the root, so it must be called after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LastInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", LastInputEditText.class);
    target.loginError = Utils.findRequiredViewAsType(source, R.id.login_error, "field 'loginError'", TextView.class);
    // The same view both fills btLogin and receives the click listener. The other clickable views
    // follow this pattern.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Only the ones that
    // pass reach target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password, "field 'tvFindPassword' and method 'onViewClicked'");
    target.tvFindPassword = Utils.castView(view, R.id.tv_find_password, "field 'tvFindPassword'", TextView.class);
    tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivYan is only looked up and gets no listener. Its clicks are handled through the fl_iv
    // frame.
    target.ivYan = Utils.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_iv, "field 'flIv' and method 'onViewClicked'");
    target.flIv = Utils.castView(view, R.id.fl_iv, "field 'flIv'", FrameLayout.class);
    flIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Activity target = this.target;
    // Clearing target first means a second unbind call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.loginError = null;
    target.btLogin = null;
    target.ivClear = null;
    target.tvRegister = null;
    target.tvFindPassword = null;
    target.ivYan = null;
    target.flIv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and the view
    // references are then cleared too.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvFindPasswordView.setOnClickListener(null);
    tvFindPasswordView = null;
    flIvView.setOnClickListener(null);
    flIvView = null;
  }
}
