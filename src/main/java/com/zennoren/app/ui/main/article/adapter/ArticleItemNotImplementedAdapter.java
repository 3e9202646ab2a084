/*
 * Renders any article item as plain scaled text. Fragment items show the string form of their
 * properties map; other items show their toString() result.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class ArticleItemNotImplementedAdapter extends AdapterDelegate<List<ArticleItem>> {

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        // Matches every position regardless of item type, so any item can land here whenever this
        // delegate is consulted for it.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_fragment_simple_text, parent, false);
        return new SimpleTextViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        SimpleTextViewHolder textViewHolder = (SimpleTextViewHolder) holder;
        ArticleItem item = items.get(position);
        // The item's text scale is applied in both branches below.
        float scale = item.getTextScale();

        if (item instanceof FragmentArticleItem) {
            // Shows the properties map's own string form rather than any formatted layout of its
            // values.
            String value = ((FragmentArticleItem) item).fragment.properties.toString();
            textViewHolder.text.setText(value, scale);
        } else {
            // Non-fragment items are shown through their own toString().
            textViewHolder.text.setText(item.toString(), scale);
        }
    }

    class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        SimpleScalableTextView text;

        SimpleTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
