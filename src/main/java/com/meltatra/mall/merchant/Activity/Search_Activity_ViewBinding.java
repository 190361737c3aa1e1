/*
 * ButterKnife binding for Search_Activity. The constructor looks up rv_1 and rt_search into the
 * activity's fields and sends ll_back clicks through a debouncing listener to onViewClicked.
 * unbind clears those fields and the click listener, and it can run only once per binding.
 */
package com.meltatra.mall.merchant.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.VIew.LastInputEditText;

public class Search_Activity_ViewBinding implements Unbinder {
  private Search_Activity target;

  private View llBackView;

  @UiThread
  public Search_Activity_ViewBinding(Search_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search_Activity_ViewBinding(final Search_Activity target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rtSearch = Utils.findRequiredViewAsType(source, R.id.rt_search, "field 'rtSearch'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    Search_Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rtSearch = null;

    // Removes the listener so the view no longer holds the anonymous class that refers to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
