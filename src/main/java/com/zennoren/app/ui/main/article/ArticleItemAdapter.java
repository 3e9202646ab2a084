/*
 * RecyclerView adapter that passes view-type lookup, holder creation, binding and attach, detach
 * and recycle events to an AdapterDelegatesManager over its own item list. Delegates and the
 * fallback must be added before the list is shown. Callers replace the items with setArticleItems
 * and then notify, or rescale text with applyTextSize.
 */
package com.zennoren.app.ui.main.article;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ArticleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The manager works on the whole list and chooses a delegate by position within it.
     */
    private AdapterDelegatesManager<List<ArticleItem>> delegatesManager;

    /**
     * The adapter owns this list; setArticleItems replaces its contents but never the list object.
     */
    private List<ArticleItem> articleItems = new ArrayList<>(10);

    @Inject
    public ArticleItemAdapter() {
        delegatesManager = new AdapterDelegatesManager<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(articleItems, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(articleItems, position, holder);
    }

    @Override
    public int getItemCount() {
        return articleItems == null ? 0 : articleItems.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    public ArticleItem getItemByPosition(int position){
       return articleItems.get(position);
    }

    public void addDelegate(AdapterDelegate<List<ArticleItem>> delegate) {
        delegatesManager.addDelegate(delegate);
    }

    public void setFallbackDelegate(AdapterDelegate<List<ArticleItem>> delegate) {
        delegatesManager.setFallbackDelegate(delegate);
    }

    /**
     * Clears the list and copies the given items in, without notifying; a null argument makes
     * addAll throw NullPointerException.
     */
    public void setArticleItems(List<ArticleItem> articleItems) {
        this.articleItems.clear();
        this.articleItems.addAll(articleItems);
    }

    /**
     * indexOf compares with equals and returns -1 when the item is absent, so an unknown item
     * triggers no redraw.
     */
    public void notifyItemChanged(ArticleItem articleItem) {
        int position = articleItems.indexOf(articleItem);
        if (position > -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Sets the scale on every item, then rebinds all rows so the new size is drawn.
     */
    public void applyTextSize(float size) {
        for (ArticleItem item : articleItems) {
            item.setTextScale(size);
        }
        notifyDataSetChanged();
    }
}
