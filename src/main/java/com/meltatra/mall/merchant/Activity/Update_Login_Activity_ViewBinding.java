/*
 * Connects Update_Login_Activity to its layout in the Butter Knife pattern. The constructor finds
 * each required view by id, checks its type, stores it in the activity's fields, and gives the
 * three clickable views plus the close area debouncing listeners that all call
 * target.onViewClicked. unbind reverses this: it nulls the activity fields and detaches the
 * listeners, and a second call throws. The views must already exist, so construction has to follow
 * setContentView.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Update_Login_Activity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and a null value marks the bindings as cleared.
   */
  private Update_Login_Activity target;

  /**
   * These view references are kept only so that unbind can remove the click listeners it set.
   */
  private View ivYan1View;

  private View ivYan2View;

  private View btQrxgView;

  private View flCloseView;

  @UiThread
  public Update_Login_Activity_ViewBinding(Update_Login_Activity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Update_Login_Activity_ViewBinding(final Update_Login_Activity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws here if the id is missing or the view has another type, and the quoted
    // description names the field in the error message.
    target.etJmm = Utils.findRequiredViewAsType(source, R.id.et_jmm, "field 'etJmm'", EditText.class);
    // Views with a click handler are fetched once as a plain View, cast for the field, and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_yan1, "field 'ivYan1' and method 'onViewClicked'");
    target.ivYan1 = Utils.castView(view, R.id.iv_yan1, "field 'ivYan1'", ImageView.class);
    ivYan1View = view;
    // The debouncing listener drops a second click that arrives before the main thread returns to
    // its queue, so one quick double tap cannot fire two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etXmm = Utils.findRequiredViewAsType(source, R.id.et_xmm, "field 'etXmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yan2, "field 'ivYan2' and method 'onViewClicked'");
    target.ivYan2 = Utils.castView(view, R.id.iv_yan2, "field 'ivYan2'", ImageView.class);
    ivYan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qrxg, "field 'btQrxg' and method 'onViewClicked'");
    target.btQrxg = Utils.castView(view, R.id.bt_qrxg, "field 'btQrxg'", Button.class);
    btQrxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // fl_close has no field in the activity, so it is only looked up to attach the listener.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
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
    Update_Login_Activity target = this.target;
    // Unbinding twice fails fast instead of nulling fields on an activity that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJmm = null;
    target.ivYan1 = null;
    target.etXmm = null;
    target.ivYan2 = null;
    target.btQrxg = null;

    // Clearing the listeners stops the anonymous listeners, which capture target, from keeping the
    // activity alive.
    ivYan1View.setOnClickListener(null);
    ivYan1View = null;
    ivYan2View.setOnClickListener(null);
    ivYan2View = null;
    btQrxgView.setOnClickListener(null);
    btQrxgView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
