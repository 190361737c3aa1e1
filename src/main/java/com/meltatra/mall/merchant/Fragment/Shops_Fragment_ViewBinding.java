/*
 * Connects Shops_Fragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the matching fragment field, and it gives six views a DebouncingOnClickListener
 * that forwards to onViewClicked. It keeps references to those six clickable views so that unbind
 * can detach their listeners and then null the fragment's fields. unbind may run at most once for
 * each constructed binding.
 */
package com.meltatra.mall.merchant.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltatra.mall.merchant.R;

public class Shops_Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null value means the bindings are
     * already released.
     */
    private Shops_Fragment target;

    /**
     * These six references exist only so unbind can remove their click listeners; the ll_ views
     * have no matching fragment field.
     */
    private View viewIvHead;
    private View viewIvEdit;
    private View viewLlDpsz;
    private View viewLlSpgl;
    private View viewLlYhpj;
    private View viewLlZzxx;

    @UiThread
    public Shops_Fragment_ViewBinding(final Shops_Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        viewIvHead = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'cbOpen'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_edit, "field 'ivShare'", ImageView.class);
        viewIvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYyz = Utils.findRequiredViewAsType(source, R.id.tv_yyz, "field 'tvYyz'", TextView.class);
        // The four ll_ views get only a listener and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_dpsz, "method 'onViewClicked'");
        viewLlDpsz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spgl, "method 'onViewClicked'");
        viewLlSpgl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yhpj, "method 'onViewClicked'");
        viewLlYhpj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zzxx, "method 'onViewClicked'");
        viewLlZzxx = view;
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
        // Copying target and clearing it first makes a second unbind throw instead of working on
        // views that were already nulled.
        Shops_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.cbOpen = null;
        target.tv1 = null;
        target.tvPrice = null;
        target.tvOrderNum = null;
        target.tvStore = null;
        target.ivShare = null;
        target.tvYyz = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewIvEdit.setOnClickListener(null);
        viewIvEdit = null;
        viewLlDpsz.setOnClickListener(null);
        viewLlDpsz = null;
        viewLlSpgl.setOnClickListener(null);
        viewLlSpgl = null;
        viewLlYhpj.setOnClickListener(null);
        viewLlYhpj = null;
        viewLlZzxx.setOnClickListener(null);
        viewLlZzxx = null;
    }
}
