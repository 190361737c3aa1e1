/*
 * Binds a Person_Fragment to its layout. The constructor finds each required view by id, stores
 * the head image and three text views in the fragment's fields, and sends clicks on the head image
 * and the three list entries to onViewClicked through debouncing listeners. unbind clears those
 * fields and detaches the four listeners, and it throws if it runs a second time.
 */
package com.meltatra.mall.merchant.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Person_Fragment_ViewBinding implements Unbinder {
  private Person_Fragment target;

  private View ivHeadClickView;

  private View llSettingClickView;

  private View llKfzxClickView;

  private View llCwzxClickView;

  @UiThread
  public Person_Fragment_ViewBinding(final Person_Fragment target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target, so the same looked-up view is cast,
    // stored and given a listener. A missing id or a view of another type fails here, with the
    // quoted names in the message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The three list entries have no fragment fields, so these references are kept only so that
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kfzx, "method 'onViewClicked'");
    llKfzxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cwzx, "method 'onViewClicked'");
    llCwzxClickView = view;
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
    Person_Fragment target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a repeated call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.tvOrderNum = null;

    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
    llKfzxClickView.setOnClickListener(null);
    llKfzxClickView = null;
    llCwzxClickView.setOnClickListener(null);
    llCwzxClickView = null;
  }
}
