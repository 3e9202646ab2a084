/*
 * Gives every RecyclerView item the same inset on all four sides. The size comes either as pixels
 * or from a dimension resource.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item Decorator used to add padding/inset for RecyclerViews.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        // The dimension is rounded to whole pixels once, at construction.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the super call set; adjacent items end up two offsets apart, while
        // the outer edges get one.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }

}
