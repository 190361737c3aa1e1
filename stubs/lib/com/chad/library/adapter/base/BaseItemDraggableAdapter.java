// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): adapter whose rows are dragged by a toggle view; a drag moves the item in the data list.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * Drags start only from a long press on the toggle view, and each move swaps the item through the
 * data list. The dragOnLongPress flag is ignored, whereas the library starts the drag on touch
 * when it is false.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper itemTouchHelper;
    private int toggleViewId;
    private OnItemDragListener dragListener;
    private boolean dragging;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** A long press on the toggle view starts a drag (the callers ask for it: dragOnLongPress true). */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        this.itemTouchHelper = itemTouchHelper;
        this.toggleViewId = toggleViewId;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        dragListener = listener;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        View toggle = itemTouchHelper == null ? null : holder.getView(toggleViewId);
        if (toggle != null) toggle.setOnLongClickListener(v -> {
            itemTouchHelper.startDrag(holder);
            return true;
        });
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        dragging = true;
        if (dragListener != null) dragListener.onItemDragStart(holder, holder.getBindingAdapterPosition());
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
        }
        notifyItemMoved(from, to);
        if (dragListener != null) dragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (!dragging) return;
        dragging = false;
        if (dragListener != null) dragListener.onItemDragEnd(holder, holder.getBindingAdapterPosition());
    }
}
