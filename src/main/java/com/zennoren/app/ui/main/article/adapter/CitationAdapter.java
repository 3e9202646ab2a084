/*
 * Renders article fragments that carry a CITATION property as a quote with its author.
 * isForViewType selects such fragments, and onCreateViewHolder inflates the citation layout.
 * onBindViewHolder decodes the citation text, then passes the text and the author name to the
 * CitationTextView with the item's text scale.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Fragment;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.main.citation.CitationTextView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class CitationAdapter extends AdapterDelegate<List<ArticleItem>> {

    /**
     * Property key looked up by both isForViewType and onBindViewHolder.
     */
    private static final String PROPERTY_KEY = "CITATION";

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        ArticleItem item = items.get(position);
        // The instanceof test comes first because only fragment items have a properties map to
        // check.
        return item instanceof FragmentArticleItem && ((FragmentArticleItem) item).fragment.properties.containsKey(PROPERTY_KEY);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_fragment_citation, parent, false);
        return new CitationViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        CitationViewHolder citationViewHolder = (CitationViewHolder) holder;

        // The cast depends on isForViewType having matched only FragmentArticleItem entries.
        FragmentArticleItem item = (FragmentArticleItem) items.get(position);
        Fragment.Value value = item.fragment.properties.get(PROPERTY_KEY);

        // If the key maps to null, the view keeps whatever an earlier bind of this holder set.
        if (value != null) {
            float scale = item.getTextScale();
            // The text is decoded twice, so entities that one pass produces are resolved by the
            // second. Example: "&amp;lt;" becomes "&lt;", which becomes "<".
            String citationText = Html.fromHtml(value.as_citation.text).toString();
            citationViewHolder.citation.setText(Html.fromHtml(citationText).toString(), scale);
            // The author name is passed without HTML decoding.
            citationViewHolder.citation.setAuthor(value.as_citation.author.name, scale);
        }
    }

    class CitationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.citation)
        CitationTextView citation;

        CitationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
