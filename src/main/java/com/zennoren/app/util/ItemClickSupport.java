/*
 * Gives a RecyclerView item clicks that report the list, the row's adapter position and the row's
 * view, while the list's tag keeps just one instance per list. Whenever a row view is attached to
 * the window, the attach listener gives it the single shared View.OnClickListener, but only if an
 * item listener is set at that moment. Call setOnItemClickListener before rows appear: rows
 * attached while the listener is null get no click handler until they are attached again.
 */
package com.zennoren.app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;

/**
 * Item clicks for a RecyclerView: a click on a row reports the list, the row's adapter position
 * and the row's view. One instance per list, kept as the list's tag.
 */
public final class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rows attached earlier keep the shared click listener, so this check is what stops
            // clicks from reaching anything after the item listener is set back to null.
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // waiting for a layout pass, so receivers should check for it before indexing
                // their data.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    if (onItemClickListener != null) {
                        view.setOnClickListener(onClickListener);
                    }
                }

                // Nothing is undone on detach, so a detached row keeps its click listener.
                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Because the instance is stored under this tag, addTo finds it on later calls and does
        // not add a second attach listener to the same list.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
