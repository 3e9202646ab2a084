/*
 * Shows an article fragment that carries a "LIST" entry as a nested RecyclerView of entries.
 * isForViewType picks the positions, onCreateViewHolder inflates the layout that holds the inner
 * list, and onBindViewHolder passes the entries, the numbering flag and the item's text scale to a
 * new ListItemAdapter, which draws each row.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Fragment;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * Delegate that handles lists from Fragment hidden key "LIST".
 */
public class ListAdapter extends AdapterDelegate<List<ArticleItem>> {
    public static final String PROPERTY_LIST_KEY = "LIST";

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        // There is no bounds check here, so position must be a valid index into items.
        ArticleItem item = items.get(position);
        if (item instanceof FragmentArticleItem) {
            FragmentArticleItem fragmentArticleItem = (FragmentArticleItem) item;
            return fragmentArticleItem.fragment.properties.containsKey(PROPERTY_LIST_KEY);
        }

        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ListViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.article_fragment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        ArticleItem item = items.get(position);
        // The item's text scale is applied to every row of the inner list.
        float textScale = item.getTextScale();

        Fragment.Value listValue = ((FragmentArticleItem) item).fragment.properties.get(PROPERTY_LIST_KEY);

        if (listValue != null) {
            // A missing numbering flag counts as a bulleted list, because unboxing the null
            // Boolean directly would throw.
            boolean isNumbered = listValue.as_list.is_numbered == null ? false : listValue.as_list.is_numbered;
            // A new adapter and layout manager are set on every bind, so a recycled holder drops
            // the rows of the list it showed before.
            ListItemAdapter articleListItemAdapter = new ListItemAdapter(
                    listValue.as_list.list_entries, isNumbered, textScale);

            listViewHolder.list.setLayoutManager(new LinearLayoutManager(listViewHolder.list.getContext()));
            listViewHolder.list.setAdapter(articleListItemAdapter);
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_list)
        RecyclerView list;

        ListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
