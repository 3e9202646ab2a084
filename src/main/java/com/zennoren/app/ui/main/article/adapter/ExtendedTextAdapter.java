/*
 * Renders article fragments that have an EXTENDED_TEXT property, choosing between two views in one
 * layout by the fragment's alignment. Justified text goes to the JustifyTextView. Left, right and
 * centre alignment, and a missing alignment, go to the regular text view with a matching gravity.
 * Text is set through TextAdapter's setViewText with the item's text scale.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.Gravity;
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
import com.zennoren.app.ui.view.JustifyTextView;
import com.zennoren.app.ui.view.SimpleScalableTextView;

import java.util.List;

public class ExtendedTextAdapter extends TextAdapter {

    /**
     * Property key looked up by both isForViewType and onBindViewHolder.
     */
    public static final String PROPERTY_EXTENDED_TEXT_KEY = "EXTENDED_TEXT";

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        ArticleItem item = items.get(position);
        // Only fragment items are tested for the key; other item types never match.
        return item instanceof FragmentArticleItem && ((FragmentArticleItem) item).fragment.properties.containsKey(PROPERTY_EXTENDED_TEXT_KEY);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_fragment_extended_text, parent, false);
        return new ExtendedTextViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ExtendedTextViewHolder textViewHolder = (ExtendedTextViewHolder) holder;
        FragmentArticleItem item = (FragmentArticleItem) items.get(position);
        Fragment.Value value = item.fragment.properties.get(PROPERTY_EXTENDED_TEXT_KEY);
        float scale = item.getTextScale();

        // A null alignment goes to the else branch, which shows left-aligned regular text.
        if (value.as_extended_text.alignment != null) {
            switch (value.as_extended_text.alignment) {
                case JUSTIFIED:
                    // Both visibilities are set on every bind because a holder can be reused for
                    // an item with another alignment.
                    textViewHolder.text.setVisibility(View.GONE);
                    textViewHolder.textJustified.setVisibility(View.VISIBLE);
                    setViewText(textViewHolder.textJustified, value.as_extended_text.text, scale);
                    break;
                default:
                    textViewHolder.textJustified.setVisibility(View.GONE);
                    textViewHolder.text.setVisibility(View.VISIBLE);
                    // Any alignment value not listed here keeps the gravity left over from an
                    // earlier bind of this holder.
                    switch (value.as_extended_text.alignment) {
                        case LEFT:
                            textViewHolder.text.setGravity(Gravity.LEFT);
                            break;
                        case RIGHT:
                            textViewHolder.text.setGravity(Gravity.RIGHT);
                            break;
                        case CENTER:
                            textViewHolder.text.setGravity(Gravity.CENTER);
                            break;
                    }
                    setViewText(textViewHolder.text, value.as_extended_text.text, scale);
            }
        } else {
            textViewHolder.textJustified.setVisibility(View.GONE);
            textViewHolder.text.setVisibility(View.VISIBLE);
            // Gravity is reset here as well, since a reused holder may still carry RIGHT or
            // CENTER.
            textViewHolder.text.setGravity(Gravity.LEFT);
            setViewText(textViewHolder.text, value.as_extended_text.text, scale);
        }
    }

    /**
     * The two views are alternatives; every path in onBindViewHolder leaves exactly one of them
     * visible.
     */
    class ExtendedTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        SimpleScalableTextView text;

        @BindView(R.id.text_justified)
        JustifyTextView textJustified;

        ExtendedTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
