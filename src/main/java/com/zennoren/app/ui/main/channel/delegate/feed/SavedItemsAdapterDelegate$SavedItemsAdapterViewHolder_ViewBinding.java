/*
 * Connects a SavedItemsAdapterViewHolder to its layout. The constructor resolves the horizontal
 * list, the show-more text and the section header text by id, assigning each to the holder and
 * throwing if any is missing or of the wrong type. unbind clears all three fields and the stored
 * target, so a second call fails with an IllegalStateException.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class SavedItemsAdapterDelegate$SavedItemsAdapterViewHolder_ViewBinding implements Unbinder {
    private SavedItemsAdapterDelegate.SavedItemsAdapterViewHolder target;

    @UiThread
    public SavedItemsAdapterDelegate$SavedItemsAdapterViewHolder_ViewBinding(SavedItemsAdapterDelegate.SavedItemsAdapterViewHolder target,
                                                                             View source) {
        this.target = target;
        target.savedItemsViewpager = Utils
                .findRequiredViewAsType(source, R.id.saved_items_viewpager, "field 'savedItemsViewpager'", RecyclerView.class);
        target.savedItemsText = Utils.findRequiredViewAsType(source, R.id.saved_items_view_all, "field 'savedItemsText'", TextView.class);
        target.sectionHeaderText = Utils
                .findRequiredViewAsType(source, R.id.section_header_text, "field 'sectionHeaderText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SavedItemsAdapterDelegate.SavedItemsAdapterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.savedItemsViewpager = null;
        target.savedItemsText = null;
        target.sectionHeaderText = null;
    }
}
