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
import com.zennoren.app.ui.main.article.items.CopyrightArticleItem;
import com.zennoren.app.ui.view.SimpleScalableTextView;

import java.util.List;

public class CopyrightTextAdapter extends TextAdapter {

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        ArticleItem item = items.get(position);
        return item instanceof CopyrightArticleItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_fragment_copyright, parent, false);
        return new SimpleTextViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        SimpleTextViewHolder textViewHolder = (SimpleTextViewHolder) holder;
        CopyrightArticleItem item = (CopyrightArticleItem) items.get(position);

        // The cast accepts null, so only a null entry in the list is skipped.
        if (item != null) {
            // Prefixed with a hyphen. Example: "ABC" is shown as "-ABC".
            setViewText(textViewHolder.text, String.format("-%s", item.copyright), item.getTextScale());
        }
    }

    /**
     * Separate from the holder of the same name in ArticleItemNotImplementedAdapter, because each
     * is an inner class of its own adapter.
     */
    class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        SimpleScalableTextView text;

        SimpleTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
